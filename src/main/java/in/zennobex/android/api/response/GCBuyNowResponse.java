package in.zennobex.android.api.response;

import in.zennobex.android.api.model.AddressItem;
import in.zennobex.android.api.model.CreditData;
import in.zennobex.android.api.model.MobileDetail;
import in.zennobex.android.api.model.OrderItem;
import in.zennobex.android.api.model.OrderSummary;
import in.zennobex.android.hscheckout.domain.model.PaymentDetails;
import in.zennobex.android.hscheckout.data.model.PaymentModeMessage;
import in.zennobex.android.hscheckout.data.model.UserCredits;

import java.util.List;

/**
 * Checkout payload for buy now, with the address, mobile, credits and payment state.
 */
public class GCBuyNowResponse extends ActionResponse{

    public boolean hasAddress;
    public boolean hasEmail;

    public AddressItem address;
    public MobileDetail mobile;
    public UserCredits userCredits;
    public String emailId;
    public CreditData creditData;
    public PaymentDetails paymentDetails;
    public OrderSummary orderSummary;
    public boolean showMobileScreen;
    /**
     * The paypal, UPI and wallet flags default to true, so these modes stay enabled when the
     * server omits the keys.
     */
    public boolean paypalActive = true;
    public boolean upiActive = true;
    public boolean walletsActive = true;
    public OrderItem order;
    /**
     * Per-mode messages that may be shown beside the payment options.
     */
    public List<PaymentModeMessage> paymentModeMessage;

    /**
     * Indication if phone number should be verified for Cash on Delivery
     */
    public boolean isPhoneVerifiedForCod;
    /**
     * Indication if cart should be refreshed because one or more items were removed from it
     */
    public boolean refreshCartForRemovedItem;
    /**
     * number of items removed from cart
     */
    public int removedItemCount;
}
