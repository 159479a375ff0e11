/*
 * Handles the reply to saving a guest checkout address on the review screen. A network failure
 * shows the failure message with no detail. A successful reply with a body shows its pop-up
 * message as a toast when present. It then tells the React side to reload the address list,
 * flagged as coming from add-address, and clears the stored OTP reason. Unsuccessful HTTP replies
 * and empty bodies do nothing.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import in.zennobex.android.api.response.GCAddressResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.OtpReasonUtil;
import in.zennobex.android.util.react.ReactJsonHelper;

import org.json.JSONObject;

import retrofit2.Response;

public final class ReviewGuestCheckoutAddressCallback extends HSRetrofitCallback<GCAddressResponse> {
    public final ReviewGuestCheckoutActivity activity;

    public ReviewGuestCheckoutAddressCallback(final ReviewGuestCheckoutActivity reviewGuestCheckoutActivity) {
        this.activity = reviewGuestCheckoutActivity;
    }

    @Override
    public void onFailure(Throwable throwable) {
        displayFailureMessage(activity, null);
    }

    @Override
    public void onResponse(Response<GCAddressResponse> response) {
        if (response != null && response.isSuccessful()) {
            GCAddressResponse body = response.body();
            if (body != null) {
                if (!TextUtils.isEmpty(body.popUpMessage)) {
                    ReviewGuestCheckoutActivity.showToast(activity, body.popUpMessage);
                }
                JSONObject jSONObject = new JSONObject();
                // If building or sending the event throws, the error is logged and the OTP reason
                // is not cleared, because that reset comes after the emit.
                try {
                    jSONObject.put("isFromAddAddress", true);
                    activity.emitEvent("loadAddressList", ReactJsonHelper.getInstance().toWritableMap(jSONObject));
                    OtpReasonUtil.getInstance().setOtpReason(null);
                } catch (Exception e) {
                    CrashLogger.logException(e);
                }
            }
        }
    }
}
