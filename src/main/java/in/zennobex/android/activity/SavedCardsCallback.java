/*
 * Handles the reply to the saved cards request for the guest checkout review. A failed call
 * resolves the bridge callback with null. A reply whose action is "failure" and which carries a
 * dialog goes to ReviewGuestCheckoutActivity.finishWithDialog together with the callback. Any
 * other reply is serialized with the shared Gson and resolved as a map.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.UserCardsResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

/**
 * Passes the customer's saved PayU cards to the bridge callback as a map; every failure resolves
 * with null so React is never left waiting.
 */
public final class SavedCardsCallback extends HSRetrofitCallback<UserCardsResponse> {

    public final ReviewGuestCheckoutActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback callback;

    public SavedCardsCallback(ReviewGuestCheckoutActivity activity, net.mischneider.MSREventBridgeReceiverCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Throwable t) {
        // The callback is resolved before the failure message, so React already has its answer if
        // showing the message throws.
        ReviewGuestCheckoutActivity.resolveCallback(callback, null);
        displayFailureMessage(activity, null);
    }

    @Override
    public final void onResponse(Response<UserCardsResponse> response) {
        if (response == null || !response.isSuccessful() || response.body() == null) {
            ReviewGuestCheckoutActivity.resolveCallback(callback, null);
            displayFailureMessage(activity, response);
            return;
        }
        UserCardsResponse cards = response.body();
        // The action match ignores case, so "FAILURE" also matches, and a failure action without a
        // dialog falls through and is sent as an ordinary map.
        if ("failure".equalsIgnoreCase(cards.action) && cards.dialog != null) {
            ReviewGuestCheckoutActivity.finishWithDialog(activity, cards.dialog, callback);
            return;
        }
        try {
            String json = GsonProvider.getInstance().getGson().toJson(cards);
            ReviewGuestCheckoutActivity.resolveCallback(callback, ReviewGuestCheckoutActivity.toWritableMap(json));
        } catch (Exception e) {
            CrashLogger.logException(e);
            ReviewGuestCheckoutActivity.resolveCallback(callback, null);
        }
    }
}
