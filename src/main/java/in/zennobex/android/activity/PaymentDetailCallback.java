/*
 * Handles the reply carrying payment details needed before a PayU payment on the review checkout
 * screen. The constructor captures the order id, checkout token, card, bank, wallet, coupon and
 * source so a successful reply can start the payment with them unchanged. Every 2xx body is first
 * timed and emitted to the React side as "paymentPolCompleted", and only action "success" then
 * starts PayU. A network failure or non-2xx reply shows the failure message, sends the PayU timing
 * event and clears the place-order-started state.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.model.Bank;
import in.zennobex.android.api.model.Card;
import in.zennobex.android.api.response.PaymentDetailResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.domain.model.payment.Wallet;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

public final class PaymentDetailCallback extends HSRetrofitCallback<PaymentDetailResponse> {

    public final ReviewGuestCheckoutActivity activity;
    public final long orderId;
    public final String checkoutToken;
    public final Card card;
    public final String couponCode;
    public final Bank bank;
    public final Wallet wallet;
    public final String paymentSource;

    public PaymentDetailCallback(ReviewGuestCheckoutActivity activity, long orderId,
                          String checkoutToken, Card card, String couponCode, Bank bank,
                          Wallet wallet, String paymentSource) {
        this.activity = activity;
        this.orderId = orderId;
        this.checkoutToken = checkoutToken;
        this.card = card;
        this.couponCode = couponCode;
        this.bank = bank;
        this.wallet = wallet;
        this.paymentSource = paymentSource;
    }

    @Override
    public final void onResponse(Response<PaymentDetailResponse> response) {
        if (response == null || !response.isSuccessful()) {
            displayFailureMessage(activity, response);
            ReviewGuestCheckoutActivity.sendPayuTimeEvent(activity);
            ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity);
        } else {
            PaymentDetailResponse paymentResponse = response.body();
            // The server flag is stored inverted, so disableAutoApprove true turns auto-approve
            // off.
            ReviewGuestCheckoutActivity.setEnableAutoApprove(activity, !paymentResponse.disableAutoApprove);
            try {
                // payutime is the number of milliseconds since the stored start time; for example,
                // a start of 1000 and a current time of 4500 give 3500. It is written into the
                // response before serialization so the emitted event carries it.
                paymentResponse.payutime = (System.currentTimeMillis() - ReviewGuestCheckoutActivity.getStartPayuTime(activity));
                activity.emitEvent("paymentPolCompleted",
                        ReviewGuestCheckoutActivity.toWritableMap(GsonProvider.getInstance().getGson().toJson(paymentResponse)));
            } catch (Exception e) {
                CrashLogger.logException(e);
                ReviewGuestCheckoutActivity.sendPayuTimeEvent(activity);
            }
            if ("success".equalsIgnoreCase(paymentResponse.action)) {
                ReviewGuestCheckoutActivity.startPayUPayment(activity, orderId, checkoutToken, paymentResponse, card, couponCode, bank, wallet, paymentSource);
            } else {
                // A non-success action clears the started state without showing any message.
                ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity);
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        displayFailureMessage(activity, null);
        ReviewGuestCheckoutActivity.sendPayuTimeEvent(activity);
        ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity);
    }
}
