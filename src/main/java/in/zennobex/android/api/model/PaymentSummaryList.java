/*
 * Serializable summary row: payment type and price text, a bold flag and an int text color, all
 * four set at once by the constructor.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class PaymentSummaryList implements Serializable {
	public String paymentType;
	public String price;
	public boolean isBold;
	public int textColor;

    public PaymentSummaryList(String paymentType, String price, boolean isBold, int textColor) {
        this.paymentType = paymentType;
        this.price = price;
        this.isBold = isBold;
        this.textColor = textColor;
    }
}
