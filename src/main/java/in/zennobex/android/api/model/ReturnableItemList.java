/*
 * Serializable returned item: an int quantity, a reason and comment, a sku and a double subtotal.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class ReturnableItemList implements Serializable {

	public int qty;
	public String reason;
	public String reasonComment;
	public double subTotal;
    public String sku;
}
