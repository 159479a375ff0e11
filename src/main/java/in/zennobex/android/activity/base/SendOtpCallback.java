/*
 * A Retrofit callback that finds its screen through GetMobileNoUtil's current listener instead of
 * holding one. A reply that arrives when no listener is set is dropped. Failures and replies
 * without action "success" both end in displayFailureMessage. Only a successful reply with a
 * non-empty phone opens OTP verification, carrying the server's otpLength and timer.
 */
package in.zennobex.android.activity.base;

import android.text.TextUtils;

import in.zennobex.android.activity.OTPVerificationActivity;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.util.GetMobileNoUtil;

import retrofit2.Response;

/**
 * Reply to the sign-in OTP sent for a screen's mobile number: the waiting screen (the listener set
 * on GetMobileNoUtil) stops its progress and, once the OTP is out, opens the OTP entry for that number.
 */
public final class SendOtpCallback extends HSRetrofitCallback<LoginResponse> {
    public final String phone;

    public SendOtpCallback(String phone) {
        this.phone = phone;
    }

    @Override
    public void onFailure(Throwable t) {
        // The cast assumes the listener is a BaseActivity; any other type throws
        // ClassCastException.
        BaseActivity activity = (BaseActivity) GetMobileNoUtil.getListener();
        if (activity != null) {
            activity.dismissProgress();
            displayFailureMessage(activity, null);
        }
    }

    @Override
    public void onResponse(Response<LoginResponse> response) {
        BaseActivity activity = (BaseActivity) GetMobileNoUtil.getListener();
        if (activity == null) {
            return;
        }
        activity.dismissProgress();
        // A null response, an HTTP error or a null body all become null here and are reported as
        // failures.
        LoginResponse loginResponse = response != null && response.isSuccessful() ? response.body() : null;
        if (loginResponse == null || !"success".equalsIgnoreCase(loginResponse.action)) {
            displayFailureMessage(activity, response);
            return;
        }
        // With an empty phone, a successful reply only dismisses the progress.
        if (!TextUtils.isEmpty(phone)) {
            activity.startActivity(OTPVerificationActivity.Companion.createIntent(activity, phone, "SIGN_IN",
                    loginResponse.otpLength, null, loginResponse.timer));
        }
    }
}
