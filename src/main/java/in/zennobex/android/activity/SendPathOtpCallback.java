/*
 * Finishes the guest checkout's send-OTP request using state kept on ReviewGuestCheckoutActivity.
 * The pending sendOtpCallback receives the answer, sendOtpParams supplies the login id, and
 * otpLength is updated for OTP entry. On success the popup message is shown as a toast. The login
 * response, with its autoFocus and isReadSMSPermissionDenied flags set, is then serialized with
 * the shared Gson and resolved as a map.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import in.zennobex.android.activity.base.OtpBaseActivity;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

/**
 * Reply to the guest checkout's send-OTP request (sent to the path React names): the pending
 * send-OTP callback gets the response as a map, or null on failure, and the pending OTP request is
 * cleared on every path.
 */
public final class SendPathOtpCallback extends HSRetrofitCallback<LoginResponse> {

    public final ReviewGuestCheckoutActivity activity;

    public SendPathOtpCallback(ReviewGuestCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable t) {
        displayFailureMessage(activity, null);
        // Resolved before clearPendingLoginData, since the callback is read from the activity at
        // this moment.
        ReviewGuestCheckoutActivity.resolveCallback(activity.sendOtpCallback, null);
        activity.clearPendingLoginData();
    }

    @Override
    public final void onResponse(Response<LoginResponse> response) {
        if (response == null || !response.isSuccessful() || response.body() == null) {
            displayFailureMessage(activity, response);
            ReviewGuestCheckoutActivity.resolveCallback(activity.sendOtpCallback, null);
            activity.clearPendingLoginData();
            return;
        }
        LoginResponse loginResponse = response.body();
        // The toast comes before the try, so it is shown even when the conversion later fails.
        ReviewGuestCheckoutActivity.showToast(activity, loginResponse.popUpMessage);
        try {
            // As on the login screen: the OTP length is taken only while SMS reading is allowed,
            // and a mobile login id focuses the OTP field only when the code cannot be read.
            if (!AppPreferences.isSmsPermissionDenied()) {
                // While SMS reading is denied, otpLength keeps its earlier value.
                activity.otpLength = loginResponse.otpLength;
            }
            String loginId = OtpBaseActivity.getStringOrNull(activity.sendOtpParams, "loginId");
            // isNumeric accepts digits only, so "12345" counts as a mobile id while "+12345" or an
            // email does not. With SMS reading allowed, "12345" gives autoFocus false and the
            // other two give true.
            if (!TextUtils.isEmpty(loginId) && StringUtils.isNumeric(loginId)) {
                loginResponse.autoFocus = AppPreferences.isSmsPermissionDenied();
            } else {
                loginResponse.autoFocus = true;
            }
            loginResponse.isReadSMSPermissionDenied = AppPreferences.isSmsPermissionDenied();
            String json = GsonProvider.getInstance().getGson().toJson(loginResponse);
            ReviewGuestCheckoutActivity.resolveCallback(activity.sendOtpCallback, ReviewGuestCheckoutActivity.toWritableMap(json));
        } catch (Exception e) {
            CrashLogger.logException(e);
            ReviewGuestCheckoutActivity.resolveCallback(activity.sendOtpCallback, null);
        }
        activity.clearPendingLoginData();
    }
}
