/*
 * Passes the result of a guest buy-now request from ReviewGuestCheckoutActivity to a React
 * event-bridge callback. A 2xx reply with a body is serialized with Gson, converted by the
 * activity's toWritableMap and resolved. Every other outcome shows a failure message and resolves
 * the callback with null. Failures are also reported to checkout analytics, with the buy-now flag
 * read from the activity, except for a 2xx reply that has no body.
 */
package in.zennobex.android.activity;

import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.response.GCBuyNowResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

public final class GuestBuyNowCallback extends HSRetrofitCallback<GCBuyNowResponse> {
    public final ReviewGuestCheckoutActivity activity;
    /**
     * Resolved with a map on success and with null on each failure path.
     */
    public final net.mischneider.MSREventBridgeReceiverCallback callback;

    public GuestBuyNowCallback(ReviewGuestCheckoutActivity activity, net.mischneider.MSREventBridgeReceiverCallback resultCallback) {
        this.activity = activity;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Response<GCBuyNowResponse> response) {
        net.mischneider.MSREventBridgeReceiverCallback callback = this.callback;
        ReviewGuestCheckoutActivity screen = activity;
        if (response != null && response.isSuccessful()) {
            GCBuyNowResponse body = response.body();
            if (body != null) {
                String json = null;
                // Serialization and conversion share one try, so an error in either is logged and
                // answered with null plus a generic message.
                try {
                    json = GsonProvider.getInstance().getGson().toJson(body);
                    ReviewGuestCheckoutActivity.resolveCallback(callback, screen.toWritableMap(json));
                } catch (Exception e) {
                    CrashLogger.logException(e);
                    ReviewGuestCheckoutActivity.resolveCallback(callback, null);
                    displayFailureMessage(activity, null);
                }
                String appValue = AppUtils.value;
                // This check runs whether or not conversion failed. An action other than "success"
                // (case ignored), a null action included, is logged as a failed checkout with the
                // server's message.
                if (!"success".equalsIgnoreCase(body.action)) {
                    AnalyticsHelper.getInstance().trackCheckoutResult(body.message, ReviewGuestCheckoutActivity.isFromBuyNow(screen), false);
                }
            } else {
                // A 2xx reply with an empty body shows a message and resolves null, but is not
                // tracked in analytics.
                displayFailureMessage(activity, response);
                ReviewGuestCheckoutActivity.resolveCallback(callback, null);
            }
        } else {
            // There is no parsed body here, so the failed checkout is tracked without a message.
            AnalyticsHelper.getInstance().trackCheckoutResult(null, ReviewGuestCheckoutActivity.isFromBuyNow(screen), false);
            displayFailureMessage(activity, response);
            ReviewGuestCheckoutActivity.resolveCallback(callback, null);
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        // A transport failure shows a message, tracks the failure, then resolves null.
        displayFailureMessage(activity, null);
        AnalyticsHelper.getInstance().trackCheckoutResult(null, ReviewGuestCheckoutActivity.isFromBuyNow(activity), false);
        ReviewGuestCheckoutActivity.resolveCallback(callback, null);
    }
}
