/*
 * Serializable applied promotion: a double discount, an int id, a code and a useIndex string.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class OrderPromotionsInfo implements Serializable {
	public double discount;
	public int id;
	public String promotionCode;
	public String useIndex;

}
