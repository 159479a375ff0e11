/*
 * Decides from the order-confirmation reply whether a checkout payment finished. Success means
 * order details with status "OD", or any order details at all when requireOrderStatus is set. On
 * success the order is recorded through analytics and preferences, and a built success result is
 * handed to handlePayUResult. Every other outcome calls reloadCartAndFinish and sets the
 * back-pressed-while-POL flag to true. This covers a network failure, a non-2xx reply, an empty
 * body, missing details or any other status.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.model.OrderConfirmationDetails;
import in.zennobex.android.api.response.OrderConfirmationResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

public final class OrderConfirmationCallback extends HSRetrofitCallback<OrderConfirmationResponse> {

    public final long orderId;
    public final String paymentSource;
    public final boolean requireOrderStatus;
    public final ReviewGuestCheckoutActivity activity;

    public OrderConfirmationCallback(ReviewGuestCheckoutActivity activity, boolean requireOrderStatus, long orderId, String paymentSource) {
        this.activity = activity;
        this.requireOrderStatus = requireOrderStatus;
        this.orderId = orderId;
        this.paymentSource = paymentSource;
    }

    @Override
    public final void onResponse(Response<OrderConfirmationResponse> response) {
        if (response == null || !response.isSuccessful()) {
            activity.reloadCartAndFinish();
            ReviewGuestCheckoutActivity.setBackButtonPressedWhilePOL(activity, true);
        } else {
            OrderConfirmationResponse confirmationResponse = response.body();
            if (confirmationResponse != null) {
                OrderConfirmationDetails orderDetails = confirmationResponse.orderDetails;
                if (orderDetails != null) {
                    // when requireOrderStatus is set, the order status is not checked
                    if (requireOrderStatus || "OD".equals(orderDetails.orderStatus)) {
                        // If any tracking call or preference write throws, the exception is logged
                        // and the remaining steps in this block are skipped. The success path
                        // still goes on to handlePayUResult.
                        try {
                            ReviewGuestCheckoutActivity.trackOrderPlaced(activity, confirmationResponse);
                            ReviewGuestCheckoutActivity.trackProductsOrdered(activity, confirmationResponse);
                            ReviewGuestCheckoutActivity.sendCartAnalytics(activity);
                            ReviewGuestCheckoutActivity.trackOrderCompleted(activity, confirmationResponse);
                            AppPreferences.setOrderPlaced(Boolean.TRUE);
                            AppPreferences.setSegmentUserType(null);
                        } catch (Exception e) {
                            CrashLogger.logException(e);
                        }
                        // The flag is set to false only here; every failure path sets it to true.
                        ReviewGuestCheckoutActivity.setBackButtonPressedWhilePOL(activity, false);
                        // Builds a JSON body for a success, carrying field9 "success" and the
                        // order id as a string. For orderId 1234 it is
                        // {"field9":"success","orderId":"1234"}.
                        String response2 = "{\"field9\":\"success\",\"orderId\":\"" + orderId + "\"}";
                        ReviewGuestCheckoutActivity.handlePayUResult(activity, paymentSource, orderId, response2);
                        return;
                    }
                }
                // Reached when the order details are null, or when requireOrderStatus is false and
                // the status is anything other than "OD".
                ReviewGuestCheckoutActivity.setBackButtonPressedWhilePOL(activity, true);
                activity.reloadCartAndFinish();
            } else {
                activity.reloadCartAndFinish();
                ReviewGuestCheckoutActivity.setBackButtonPressedWhilePOL(activity, true);
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        activity.reloadCartAndFinish();
        ReviewGuestCheckoutActivity.setBackButtonPressedWhilePOL(activity, true);
    }
}
