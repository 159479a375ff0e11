/*
 * Serializable summary: long payable and button amounts, credit, pay and total amount objects, and
 * a PricingData list under a section title.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

public class OrderSummary implements Serializable {
	public long payableAmount;
	public long displayPayButtonAmount;
	public CreditsAmount creditsAmount;
	public PayAmount payAmount;
	public String sectionTitle;
	public String subText;
	public List<PricingData> pricingData;
	public TotalOrderAmount totalOrderAmount;

}
