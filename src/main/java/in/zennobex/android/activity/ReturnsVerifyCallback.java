/*
 * Sends the invoice code check reply to React: the body is written to JSON with the shared Gson,
 * parsed back into a JSONObject, converted by ReactJsonHelper and delivered through
 * ReturnsActivity.sendEvent. No state is shared beyond the two final fields, and every path makes
 * one sendEvent call.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.VerifyReturnCodeResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.react.ReactJsonHelper;

import net.mischneider.MSREventBridgeReceiverCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Invoice code check answer for the React returns screen: the body goes back to the bridge callback as a map;
 * every failure resolves it with null, so the screen is never left waiting.
 */
public final class ReturnsVerifyCallback extends HSRetrofitCallback<VerifyReturnCodeResponse> {

    public final ReturnsActivity activity;
    public final MSREventBridgeReceiverCallback callback;

    public ReturnsVerifyCallback(ReturnsActivity activity, MSREventBridgeReceiverCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Response<VerifyReturnCodeResponse> response) {
        // Success needs all three of a response, a 2xx status and a non-null body, and anything
        // else falls to the else branch.
        if (response != null && response.isSuccessful() && response.body() != null) {
            try {
                String json = GsonProvider.getInstance().getGson().toJson(response.body());
                ReturnsActivity.sendEvent(callback, ReactJsonHelper.toWritableMap(new JSONObject(json)));
            } catch (JSONException e) {
                CrashLogger.logException(e);
                ReturnsActivity.sendEvent(callback, null);
            }
        } else {
            displayFailureMessage(activity, response);
            ReturnsActivity.sendEvent(callback, null);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        // A transport failure has no response to show, so the message is built from null.
        displayFailureMessage(activity, null);
        ReturnsActivity.sendEvent(callback, null);
    }
}
