/*
 * Handles the reply to a login request started from CustomerInfoActivity and passes it to the
 * React side through the activity's sendOtpCallback. When the reply succeeds, the body gets the
 * OTP length and the auto-focus and permission flags. It is then serialized with Gson into a
 * JSONObject, converted to a WritableMap and sent back. Every failure path calls handleApiFailure
 * instead. Every path that reports a result then calls clearCallbacks on the activity, so the
 * stored callback is answered once. A reply whose action is "success" is also tracked as a
 * verified OTP in analytics.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import com.facebook.react.bridge.WritableMap;

import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.react.ReactJsonHelper;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class CustomerLoginCallback extends HSRetrofitCallback<LoginResponse> {
    public final CustomerInfoActivity activity;
    /**
     * The identifier the user entered; whether it is all digits decides between Mobile and Email
     * in the analytics event.
     */
    public final String loginId;
    /**
     * Passed unchanged to the analytics event.
     */
    public final String source;

    public CustomerLoginCallback(CustomerInfoActivity activity, String loginId, String source) {
        this.activity = activity;
        this.loginId = loginId;
        this.source = source;
    }

    @Override
    public final void onFailure(Throwable e) {
        // There is no response on a transport failure, so null is passed for the message lookup
        // before the stored callback is failed and cleared.
        displayFailureMessage(activity, null);
        CustomerInfoActivity screen = activity;
        CustomerInfoActivity.handleApiFailure(screen.sendOtpCallback);
        screen.clearCallbacks();
    }

    @Override
    public final void onResponse(Response<LoginResponse> response) {
        CustomerInfoActivity screen = activity;
        // Only a 2xx reply is read for data; any other reply is passed as it stands to
        // displayFailureMessage in the else branch.
        if (response != null && response.isSuccessful()) {
            LoginResponse responsebody = response.body();
            if (responsebody != null) {
                if (!TextUtils.isEmpty(responsebody.popUpMessage)) {
                    CustomerInfoActivity.showToast(activity, responsebody.popUpMessage);
                }
                try {
                    // The OTP length is copied onto the activity only while SMS permission has not
                    // been denied.
                    if (!AppPreferences.isSmsPermissionDenied()) {
                        screen.otpLength = responsebody.otpLength;
                    }
                    // Auto-focus follows the SMS permission state only for an all-digit login id
                    // in sendOtpParams. For example, "9876543210" with permission granted gives
                    // false, while an id containing '@', or an empty id, gives true.
                    if (activity.sendOtpParams != null && !TextUtils.isEmpty(activity.sendOtpParams.getString("loginId"))  && StringUtils.isNumeric(activity.sendOtpParams.getString("loginId"))) {
                        responsebody.autoFocus = AppPreferences.isSmsPermissionDenied();
                    } else {
                        responsebody.autoFocus = true;
                    }
                    responsebody.isReadSMSPermissionDenied = AppPreferences.isSmsPermissionDenied();
                    // The body goes through Gson JSON into a JSONObject, so the flags set above
                    // are part of what ReactJsonHelper converts.
                    JSONObject params = new JSONObject(GsonProvider.getInstance().getGson().toJson(responsebody));
                    WritableMap returnData = ReactJsonHelper.getInstance().toWritableMap(params);
                    CustomerInfoActivity.sendCallbackResult(screen.sendOtpCallback, returnData);
                    screen.clearCallbacks();
                } catch (JSONException e) {
                    CrashLogger.logException(e);
                    CustomerInfoActivity.handleApiFailure(screen.sendOtpCallback);
                    screen.clearCallbacks();
                }
                // Analytics runs after the callback has been answered and cleared, whether or not
                // the conversion failed.
                String action = responsebody.action;
                String appValue = AppUtils.value;
                if ("success".equalsIgnoreCase(action)) {
                    // An all-digit id such as "9876543210" is logged as Mobile with email null; an
                    // id containing '@' is logged as Email with phone null.
                    boolean isMobile = StringUtils.isNumeric(loginId);
                    String loginType = isMobile ? "Mobile" : "Email";
                    String email = isMobile ? null : loginId;
                    String phone = isMobile ? loginId : null;
                    AnalyticsHelper.getInstance().trackOtpVerified(CustomerInfoActivity.getFromScreen(screen), CustomerInfoActivity.getFromLocation(screen), loginType, source, phone, email);
                }
            } else {
                // A 2xx reply with no body shows no message but still reports failure and clears
                // the callbacks.
                CustomerInfoActivity.handleApiFailure(screen.sendOtpCallback);
                screen.clearCallbacks();
            }
        } else {
            displayFailureMessage(activity, response);
            CustomerInfoActivity.handleApiFailure(screen.sendOtpCallback);
            screen.clearCallbacks();
        }
    }
}
