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

/**
 * Pin code check callback that sends the check result to the React promise.
 */
public final class CheckPinCodeCallback extends HSRetrofitCallback<CheckPinCodeResponse> {

    public final CustomerInfoActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback promise;

    public CheckPinCodeCallback(CustomerInfoActivity activity, net.mischneider.MSREventBridgeReceiverCallback promise) {
        this.activity = activity;
        this.promise = promise;
    }

    @Override
    public void onFailure(Throwable t) {
        // Unlike the other failure paths, this one does not settle the promise.
        displayFailureMessage(activity, null);
    }

    @Override
    public void onResponse(Response<CheckPinCodeResponse> response) {

        if (response != null && response.isSuccessful()) {
            CheckPinCodeResponse checkPinCodeResponse = response.body();
            if (checkPinCodeResponse != null) {
                if (!TextUtils.isEmpty(checkPinCodeResponse.popUpMessage)) {
                    CustomerInfoActivity.showToast(activity, checkPinCodeResponse.popUpMessage);
                }
                try {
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
            // A non-successful response also only shows a message and leaves the promise
            // unsettled, whereas a null body does settle it through handleApiFailure.
            displayFailureMessage(activity, response);
        }
    }
}
