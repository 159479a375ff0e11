/*
 * Finishes an OTP login made from ReviewGuestCheckoutActivity. A usable body is saved on the
 * activity, and its pop-up message, nudge detail and mobile status are applied before the body is
 * sent to the React side as a map. A missing response, an unsuccessful status, a missing body or a
 * serialization error resolves the promise with null and then calls displayFailureMessage with the
 * response at hand.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.NudgeDetailHolder;
import in.zennobex.android.common.util.GsonProvider;

import retrofit2.Response;

/**
 * Login callback for guest checkout; on every path the promise is resolved exactly once, with null
 * standing for failure.
 */
public final class GuestCheckoutOtpLoginCallback extends HSRetrofitCallback<LoginResponse> {

    /**
     * The activity whose saved login response and message display this callback uses; it is held
     * for the lifetime of the call.
     */
    public final ReviewGuestCheckoutActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback promise;

    public GuestCheckoutOtpLoginCallback(ReviewGuestCheckoutActivity activity, net.mischneider.MSREventBridgeReceiverCallback promise) {
        this.activity = activity;
        this.promise = promise;
    }

    @Override
    public void onFailure(Throwable t) {
        // The promise is resolved before the failure message is shown, so the React side is never
        // left waiting.
        activity.resolveCallback(promise, null);
        displayFailureMessage(activity, null);
    }

    @Override
    public void onResponse(Response<LoginResponse> response) {

        if (response != null && response.isSuccessful()) {
            LoginResponse loginResponse = response.body();
            if (loginResponse != null) {
                // The login response is saved on the activity before the side effects below, so it
                // is kept even if serialization fails.
                ReviewGuestCheckoutActivity.setSavedLoginResponse(activity, loginResponse);
                if (!TextUtils.isEmpty(loginResponse.popUpMessage)) {
                    ReviewGuestCheckoutActivity.showMessage(activity, loginResponse.popUpMessage);
                }

                // The nudge detail is only replaced when one is present; a null never clears an
                // earlier one.
                if (loginResponse.nudgeDetail != null) {
                    NudgeDetailHolder.getInstance().setNudgeDetail(loginResponse.nudgeDetail);
                }

                // The mobile status is only written when it is non-empty, so a blank value leaves
                // the stored one as it is.
                if (!TextUtils.isEmpty(loginResponse.mobileStatus)) {
                    AppPreferences.setMobileStatus(loginResponse.mobileStatus);
                }

                try {
                    // Gson serializes the whole LoginResponse, and toWritableMap turns the string
                    // into the map the bridge expects.
                    String loginResponseJson = GsonProvider.getInstance().getGson().toJson(loginResponse);
                    activity.resolveCallback(promise, ReviewGuestCheckoutActivity.toWritableMap(loginResponseJson));
                } catch (Exception e) {
                    CrashLogger.logException(e);
                    activity.resolveCallback(promise, null);
                    // The HTTP status here was successful, so the message follows a body that
                    // could not be converted rather than an HTTP error.
                    displayFailureMessage(activity, response);
                }
            } else {
                // A successful status with no body is treated like a failure.
                activity.resolveCallback(promise, null);
                displayFailureMessage(activity, response);
            }
        } else {
            // Covers both a null response and a non-successful status; displayFailureMessage gets
            // whichever one it is.
            activity.resolveCallback(promise, null);
            displayFailureMessage(activity, response);
        }
    }
}
