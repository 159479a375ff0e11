/*
 * Handles the reply to an OTP verification started from the customer info screen and reports the
 * result to the React side through the listener. A failed reply shows the failure message and
 * still sends an action map, making one with action "failure" when there is no body. A 2xx body
 * may show a toast and store nudge details. It copies the saved response's mobile status into
 * preferences, sends and saves the new response, and on action "success" fires the OTP-verified
 * and customer-registered events. A network failure shows the message and defers to
 * handleApiFailure.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;
import android.util.Log;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.NudgeDetailHolder;
import in.zennobex.android.util.react.ReactJsonHelper;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class OtpVerificationCallback extends HSRetrofitCallback<LoginResponse> {

    public final CustomerInfoActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback listener;
    public final String mobileOrEmail;
    public final String otp;

    public OtpVerificationCallback(CustomerInfoActivity activity, net.mischneider.MSREventBridgeReceiverCallback listener, String mobileOrEmail, String otp) {
        this.activity = activity;
        this.listener = listener;
        this.mobileOrEmail = mobileOrEmail;
        this.otp = otp;
    }

    @Override
    public final void onResponse(Response<LoginResponse> response) {
        if (response == null || !response.isSuccessful()) {
            Log.d(CustomerInfoActivity.getLogTag(), "verifyOTPNumber: onResponse: else");
            displayFailureMessage(activity, response);
            // Typed as ActionResponse so that either the server body or a locally made
            // LoginResponse can be serialized the same way. The listener gets an answer on this
            // path unless the JSON conversion throws.
            ActionResponse actionResponse;
            if (response != null && response.body() != null) {
                actionResponse = response.body();
            } else {
                actionResponse = new LoginResponse();
                actionResponse.action = "failure";
            }
            try {
                // The object goes from Gson to a JSON string, then to org.json, then through
                // ReactJsonHelper to a map the bridge can carry.
                JSONObject jsonObject = new JSONObject(GsonProvider.getInstance().getGson().toJson(actionResponse));
                activity.sendCallbackResult(listener, ReactJsonHelper.getInstance().toWritableMap(jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.d(CustomerInfoActivity.getLogTag(), "veriftOTPNumber: onResponse: if");
            LoginResponse loginResponse = response.body();
            if (loginResponse != null) {
                if (!TextUtils.isEmpty(loginResponse.popUpMessage)) {
                    CustomerInfoActivity.showToast(activity, loginResponse.popUpMessage);
                }

                if (loginResponse.nudgeDetail != null) {
                    NudgeDetailHolder.getInstance().setNudgeDetail(loginResponse.nudgeDetail);
                }

                try {
                    // The mobile status comes from the response saved by an earlier call. It is
                    // read before setSavedLoginResponse below replaces that response with this
                    // one; saving first would store this response's status instead.
                    if (CustomerInfoActivity.getSavedLoginResponse(activity) != null && CustomerInfoActivity.getSavedLoginResponse(activity).mobileStatus != null) {
                        AppPreferences.setMobileStatus(CustomerInfoActivity.getSavedLoginResponse(activity).mobileStatus);
                    }
                    JSONObject jsonObject = new JSONObject(GsonProvider.getInstance().getGson().toJson(loginResponse));
                    CustomerInfoActivity.sendCallbackResult(listener, ReactJsonHelper.getInstance().toWritableMap(jsonObject));
                    CustomerInfoActivity.setSavedLoginResponse(activity, loginResponse);
                } catch (JSONException e) {
                    Log.d(CustomerInfoActivity.getLogTag(), "verifyOTPNumber: onResponse: if JSONException");
                    CrashLogger.logException(e);
                    // If serialization fails, handleApiFailure gives the listener its answer
                    // instead, and the saved response is not replaced.
                    activity.handleApiFailure(listener);
                }

                // This check sits outside the try block, so it runs even after a serialization
                // failure.
                if ("success".equalsIgnoreCase(loginResponse.action)) {
                    // A purely numeric identifier is treated as a mobile number and anything else
                    // as an email, so at most one of mNo and eId is set. For example, "12345"
                    // gives type "Mobile", mNo "12345" and eId null.
                    String type = StringUtils.isNumeric(mobileOrEmail) ? "Mobile" : "Email";
                    String eId = StringUtils.isNumeric(mobileOrEmail) ? null : mobileOrEmail;
                    String mNo = StringUtils.isNumeric(mobileOrEmail) ? mobileOrEmail : null;
                    AnalyticsHelper.getInstance().trackOtpVerified(CustomerInfoActivity.getFromScreen(activity),
                            CustomerInfoActivity.getFromLocation(activity), type, otp, mNo, eId);
                    CustomerInfoActivity.fireCustomerRegisteredEvent(activity, loginResponse, otp);
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        Log.d(CustomerInfoActivity.getLogTag(), "verifyOTPNumber: onFailure: ");
        // Null is passed because no Response exists on a network failure.
        displayFailureMessage(activity, null);
        activity.handleApiFailure(listener);
    }
}
