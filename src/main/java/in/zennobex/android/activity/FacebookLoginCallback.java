/*
 * Handles the server's answer to a Facebook login started from CustomerInfoActivity and reports it
 * to the React side through otpListener. Every path first dismisses the progress dialog. A usable
 * body is stored on the activity, its mobile status is copied to AppPreferences, and the body is
 * sent back as a map. Every other outcome goes through handleApiFailure, and a failure message is
 * shown only for an unsuccessful or absent response or for a transport error.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.react.ReactJsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class FacebookLoginCallback extends HSRetrofitCallback<LoginResponse> {

    public final CustomerInfoActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback otpListener;

    public FacebookLoginCallback(CustomerInfoActivity activity, net.mischneider.MSREventBridgeReceiverCallback otpListener) {
        this.activity = activity;
        this.otpListener = otpListener;
    }

    @Override
    public final void onResponse(Response<LoginResponse> response) {
        CustomerInfoActivity.dismissProgressDialog(activity);
        net.mischneider.MSREventBridgeReceiverCallback listener = otpListener;

        if (response == null || !response.isSuccessful()) {
            CustomerInfoActivity.handleApiFailure(listener);
            displayFailureMessage(activity, response);
        } else {
            LoginResponse loginResponse = response.body();
            if (loginResponse != null) {
                if (!TextUtils.isEmpty(loginResponse.popUpMessage)) {
                    CustomerInfoActivity.showToast(activity, loginResponse.popUpMessage);
                }
                try {
                    CustomerInfoActivity.setSavedFacebookResponse(activity, loginResponse);
                    // Only null is skipped here, so an empty mobile status is still written; the
                    // value is read back from the copy just stored on the activity.
                    if (CustomerInfoActivity.getSavedFacebookResponse(activity).mobileStatus != null) {
                        AppPreferences.setMobileStatus(CustomerInfoActivity.getSavedFacebookResponse(activity).mobileStatus);
                    }
                    // The body goes from Gson to a JSON string, then to a JSONObject, then to a
                    // React map; a JSONException on the way reports failure to the listener but
                    // shows no message.
                    JSONObject jsonObject = new JSONObject(GsonProvider.getInstance().getGson().toJson(loginResponse));
                    CustomerInfoActivity.sendCallbackResult(listener, ReactJsonHelper.getInstance().toWritableMap(jsonObject));
                } catch (JSONException e) {
                    CrashLogger.logException(e);
                    CustomerInfoActivity.handleApiFailure(listener);
                }
            } else {
                // A successful response with no body fails the listener without any on-screen
                // message.
                CustomerInfoActivity.handleApiFailure(listener);
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        CustomerInfoActivity.dismissProgressDialog(activity);
        CustomerInfoActivity.handleApiFailure(otpListener);
        displayFailureMessage(activity, null);
    }
}
