/*
 * Handles the reply to an OTP login request for CustomerInfoActivity and reports it through the
 * activity's signUpCallback rather than a promise held here. A null reply, a null body or an error
 * status shows a failure message and goes to handleApiFailure. Otherwise the OTP length is
 * recorded when SMS permission is not denied. The SMS-permission flag is written onto the
 * response, and the response is converted to a WritableMap and sent. If the action is "success",
 * an OTP-sent analytics event is then tracked with the three event strings from construction.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import com.facebook.react.bridge.WritableMap;

import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.react.ReactJsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class LoginOtpCallback extends HSRetrofitCallback<LoginResponse> {

    public final CustomerInfoActivity activity;
    /**
     * The three event strings are only passed on to trackOtpSent.
     */
    public final String eventCategory;
    public final String eventAction;
    public final String eventLabel;

    public LoginOtpCallback(CustomerInfoActivity activity, String eventCategory, String eventAction, String eventLabel) {
        this.activity = activity;
        this.eventCategory = eventCategory;
        this.eventAction = eventAction;
        this.eventLabel = eventLabel;
    }

    @Override
    public void onFailure(Throwable t) {
        displayFailureMessage(activity, null);
        // Failures settle signUpCallback, the same callback the success path uses.
        activity.handleApiFailure(activity.signUpCallback);
    }

    @Override
    public void onResponse(Response<LoginResponse> response) {

        if (response == null || response.body() == null || !response.isSuccessful()) {
            displayFailureMessage(activity, response);
            activity.handleApiFailure(activity.signUpCallback);
            return;
        }
        LoginResponse loginResponse = response.body();
        if (loginResponse == null) {
            activity.handleApiFailure(activity.signUpCallback);
            return;
        }
        if (!TextUtils.isEmpty(loginResponse.popUpMessage)) {
            CustomerInfoActivity.showToast(activity, loginResponse.popUpMessage);
        }

        try {
            // otpLength only takes the OTP length while SMS permission has not been denied.
            if (!AppPreferences.isSmsPermissionDenied()) {
                activity.otpLength = loginResponse.otpLength;
            }
            // The flag is set on the response object before serialization, so the JS side receives
            // it as an ordinary field.
            loginResponse.isReadSMSPermissionDenied = AppPreferences.isSmsPermissionDenied();
            String json = GsonProvider.getInstance().getGson().toJson(loginResponse);
            JSONObject jsonObject = new JSONObject(json);
            WritableMap writableMap = ReactJsonHelper.getInstance().toWritableMap(jsonObject);

            activity.sendCallbackResult(activity.signUpCallback, writableMap);

        } catch (JSONException e) {
            CrashLogger.logException(e);
            activity.handleApiFailure(activity.signUpCallback);
        }

        // This runs after the try block whether or not conversion succeeded. A JSONException
        // therefore still tracks the event when the action matches, case-insensitively, as with
        // "SUCCESS".
        if ("success".equalsIgnoreCase(loginResponse.action)) {
            AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
            analyticsHelper.trackOtpSent(CustomerInfoActivity.getFromScreen(activity),
                    CustomerInfoActivity.getFromLocation(activity),
                    "Mobile", eventCategory, eventAction, eventLabel);
        }

    }
}
