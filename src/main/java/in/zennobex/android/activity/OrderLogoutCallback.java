/*
 * Forwards the result of the server's forget-me request to React. Every path sends exactly one
 * value to the callback. A failure or an unusable response shows the failure message and sends
 * null. A usable body logs the customer out on the device when its action says so, then is
 * converted to a React map and sent.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.react.ReactJsonHelper;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Reply to "forgetMe" on the order confirmation screen: once the server has forgotten the guest,
 * the guest's session is logged out on the device too; React gets the response as a map, or null
 * on failure.
 */
public final class OrderLogoutCallback extends HSRetrofitCallback<ActionResponse> {

    public final OrderConfirmationActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback callback;

    public OrderLogoutCallback(OrderConfirmationActivity activity, net.mischneider.MSREventBridgeReceiverCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Throwable t) {
        displayFailureMessage(activity, null);
        OrderConfirmationActivity.sendToCallback(callback, null);
    }

    @Override
    public final void onResponse(Response<ActionResponse> response) {
        // A null response, a non-2xx status or an empty body all count as failure, so React gets
        // null here just as it does in onFailure.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            displayFailureMessage(activity, response);
            OrderConfirmationActivity.sendToCallback(callback, null);
            return;
        }
        ActionResponse body = response.body();
        // The comparison ignores case, so "SUCCESS" also logs out. Any other action skips the
        // logout, but its body is still sent to React below.
        if ("success".equalsIgnoreCase(body.action)) {
            UserStatus.getInstance().customerLogout(activity);
        }
        try {
            // Gson turns the body into JSON text, and JSONObject parses that text back, because
            // ReactJsonHelper builds the map from a JSONObject. A failure in either step is logged
            // and React gets null instead.
            JSONObject json = new JSONObject(GsonProvider.getInstance().getGson().toJson(body));
            OrderConfirmationActivity.sendToCallback(callback, ReactJsonHelper.getInstance().toWritableMap(json));
        } catch (Exception e) {
            CrashLogger.logException(e);
            OrderConfirmationActivity.sendToCallback(callback, null);
        }
    }
}
