/*
 * One price line: its type, its color type and a value kept as a string.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class TotalOrderAmount implements Serializable {

    public String priceType;

    public String priceColorType;

    public String value;


}
