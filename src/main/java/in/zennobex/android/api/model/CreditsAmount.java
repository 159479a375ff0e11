/*
 * Amount held as a string value, with price-type and colour-type strings.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class CreditsAmount implements Serializable {
    public String priceColorType;
    public String value;
    public String priceType;

}
