/*
 * Handles the payment-gateway reply for ReviewGuestCheckoutActivity. When the action is "SUCCESS"
 * and an approve URL is present, the order id and token are stored in AppPreferences and the URL
 * is opened in a custom tab. A transport failure, an error status or a null body shows the failure
 * message. A body with any other action, or a null action, shows its own message in a dialog. No
 * callback or promise is settled here.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.domain.response.payment.PaymentGatewayResponse;
import in.zennobex.android.util.AppUtils;

import retrofit2.Response;

public final class PaymentActionCallback extends HSRetrofitCallback<PaymentGatewayResponse> {

    public final ReviewGuestCheckoutActivity activity;
    /**
     * Kept only to be stored in AppPreferences once the gateway approves.
     */
    public final long orderId;
    public final String token;

    public PaymentActionCallback(ReviewGuestCheckoutActivity activity, long orderId, String token) {
        this.activity = activity;
        this.orderId = orderId;
        this.token = token;
    }

    @Override
    public void onFailure(Throwable t) {
        displayFailureMessage(activity,null);
    }

    @Override
    public void onResponse(Response<PaymentGatewayResponse> response) {

        if(response == null || !response.isSuccessful()){
            displayFailureMessage(activity, response);
            return;
        }

        PaymentGatewayResponse paymentGatewayResponse = response.body();

        // The action is compared case-insensitively, so "success" also matches. A null action
        // takes the else branch.
        if(paymentGatewayResponse != null && paymentGatewayResponse.getAction() != null &&
                paymentGatewayResponse.getAction().equalsIgnoreCase("SUCCESS")){
            String paymentSystemApproveUrl = paymentGatewayResponse.getPaymentSystemApproveUrl();
            // With an empty or missing URL, a successful action ends here with nothing stored and
            // nothing shown.
            if (StringUtils2.isNotEmpty(paymentSystemApproveUrl)) {
                // Both values are saved before the custom tab opens.
                AppPreferences.setOrderIdForPayPal(orderId);
                AppPreferences.setOrderBarCodeForPayPal(token);
                ReviewGuestCheckoutActivity.openCustomTab(activity, paymentSystemApproveUrl);
            }
        } else{
            // This branch is also reached when the body is null; the failure message is shown
            // then.
            if (paymentGatewayResponse == null) {
                displayFailureMessage(activity, response);
            } else {
                // The dialog is shown with a null title and the gateway's message text.
                AppUtils.showMessageDialog(activity,null,paymentGatewayResponse.getMessage());
            }
        }
    }
}
