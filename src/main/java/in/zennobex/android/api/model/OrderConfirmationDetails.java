/*
 * Serializable confirmation record joining double totals with order identity, payment mode,
 * ReviewCartItem lines and promo data; orderId here is an int.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * Order confirmation details model
 */
public class OrderConfirmationDetails implements Serializable{

	public double totalAmount;
	public double totalCredit;
	public double productAmount;
	public double discountPercentage;
	public double discount;
	public double shipping;
	public int itemCount;
	public String promoCode;
	public String paymentMode;
	public String orderBarCode;
	public String netbankingBank;
	public List<ReviewCartItem> items;
	public String orderStatus;
	public int orderId;
	public double promoDiscount;
	/**
	 * Elements are plain Objects, so each entry must be cast or inspected before use.
	 */
	public List<Object> promoApplied;
	public double payAmount;
	public String orderDate;
	public int totalQuantity;
	public boolean firstOrder;
	public String title;
	public String subtitle;
}
