/*
 * Groups the header, order details, summary, address and payment details of a confirmed order,
 * along with a few flags and the user id.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.AllAddressItem;
import in.zennobex.android.api.model.Bank;
import in.zennobex.android.api.model.Header;
import in.zennobex.android.api.model.OrderConfirmationDetails;
import in.zennobex.android.api.model.OrderSummary;
import in.zennobex.android.api.model.PaymentDetails;

public class OrderConfirmationResponse extends ActionResponse {
    public Header header;
    public OrderConfirmationDetails orderDetails;
    public OrderSummary orderSummary;
    public AllAddressItem address;
    public PaymentDetails paymentDetails;
    /**
     * firstView is a plain flag. Nothing in this class sets or clears it.
     */
    public boolean firstView;
    public Bank payuBankAvailableAPi;
    public boolean paymentOffersActive;
    public String userId;
}
