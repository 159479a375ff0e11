/*
 * Serializable order totals in which totalAmount is a float while the other amounts are doubles.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class OrderDetails implements Serializable {
	public int itemCount;
	public float totalAmount;
	public double totalCredit;
	public double productAmount;
	public double discountPercentage;
	public double discount;
	public double shipping;
	public double payAmount;

}
