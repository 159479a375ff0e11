/*
 * Serializable price line with value, type and color type, all as strings.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class PayAmount implements Serializable {

	public String value;
	public String priceType;
	public String priceColorType;
}
