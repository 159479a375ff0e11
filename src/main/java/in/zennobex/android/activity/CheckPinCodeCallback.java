/*
 * Handles the reply to a pin-code check made from CustomerInfoActivity and passes the result to
 * the JS side through the given promise. A successful reply with a body shows its pop-up message
 * if present. It is then turned into a WritableMap by the Gson, JSONObject and ReactJsonHelper
 * chain and sent with sendCallbackResult. Unlike the address reply, nothing is stored in
 * preferences. A null body or a JSONException goes to handleApiFailure without showing a failure
 * message, while a non-successful reply first passes the response itself to displayFailureMessage.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import com.facebook.react.bridge.WritableMap;

import in.zennobex.android.api.response.CheckPinCodeResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.react.ReactJsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class CheckPinCodeCallback extends HSRetrofitCallback<CheckPinCodeResponse> {

    public final CustomerInfoActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback promise;

    public CheckPinCodeCallback(CustomerInfoActivity activity, net.mischneider.MSREventBridgeReceiverCallback promise) {
        this.activity = activity;
        this.promise = promise;
    }

    @Override
    public void onFailure(Throwable t) {
        // Like the other failure paths, this one settles the promise.
        displayFailureMessage(activity, null);
        activity.handleApiFailure(promise);
    }

    @Override
    public void onResponse(Response<CheckPinCodeResponse> response) {

        // Both checks are needed: a reply can be present but carry an error status, and then its
        // body is not used.
        if (response != null && response.isSuccessful()) {
            CheckPinCodeResponse checkPinCodeResponse = response.body();
            if (checkPinCodeResponse != null) {
                // The message is shown on its own and does not stop the result from being sent.
                if (!TextUtils.isEmpty(checkPinCodeResponse.popUpMessage)) {
                    CustomerInfoActivity.showToast(activity, checkPinCodeResponse.popUpMessage);
                }
                try {
                    // Serializing the whole response object means every field Gson writes reaches
                    // the JS side.
                    String json = GsonProvider.getInstance().getGson().toJson(checkPinCodeResponse);
                    JSONObject jsonObject = new JSONObject(json);
                    WritableMap writableMap = ReactJsonHelper.getInstance().toWritableMap(jsonObject);
                    activity.sendCallbackResult(promise, writableMap);
                } catch (JSONException e) {
                    CrashLogger.logException(e);
                    activity.handleApiFailure(promise);
                }
            } else {
                activity.handleApiFailure(promise);
            }
        } else {
            // A non-successful response shows a message and settles the promise,
            // as a null body does through handleApiFailure.
            displayFailureMessage(activity, response);
            activity.handleApiFailure(promise);
        }
    }
}
