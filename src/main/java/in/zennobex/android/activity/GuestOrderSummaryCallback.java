/*
 * Passes an order-summary reply for ReviewGuestCheckoutActivity to a React event-bridge callback.
 * A 2xx reply with a body is serialized with Gson and converted with the activity's toWritableMap
 * before resolving. A non-2xx reply, an empty body or a transport failure shows a failure message
 * and resolves with null. Conversion errors are logged and also resolve with null, so every path
 * resolves the callback.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.OrderSummaryResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

public final class GuestOrderSummaryCallback extends HSRetrofitCallback<OrderSummaryResponse> {
    public final ReviewGuestCheckoutActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback callback;

    public GuestOrderSummaryCallback(ReviewGuestCheckoutActivity activity, net.mischneider.MSREventBridgeReceiverCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Response<OrderSummaryResponse> response) {
        net.mischneider.MSREventBridgeReceiverCallback callback = this.callback;
        if (response != null && response.isSuccessful()) {
            OrderSummaryResponse body = response.body();
            if (body != null) {
                try {
                    // If serialization or conversion fails, the callback resolves null without a
                    // message, unlike the other failure paths.
                    String json = GsonProvider.getInstance().getGson().toJson(body);
                    ReviewGuestCheckoutActivity.resolveCallback(callback, activity.toWritableMap(json));
                } catch (Exception e) {
                    CrashLogger.logException(e);
                    ReviewGuestCheckoutActivity.resolveCallback(callback, null);
                }
            } else {
                displayFailureMessage(activity, response);
                ReviewGuestCheckoutActivity.resolveCallback(callback, null);
            }
        } else {
            displayFailureMessage(activity, response);
            ReviewGuestCheckoutActivity.resolveCallback(callback, null);
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        // There is no response object here, so null is passed for the message lookup.
        displayFailureMessage(activity, null);
        ReviewGuestCheckoutActivity.resolveCallback(callback, null);
    }
}
