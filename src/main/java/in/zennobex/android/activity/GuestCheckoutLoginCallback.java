/*
 * Completes a guest checkout login request and reports the outcome to a bridge callback from
 * ReviewGuestCheckoutActivity. A failure reply that carries a dialog is handed to the activity,
 * which finishes with that dialog. Any other successful body is serialized to JSON, converted to a
 * writable map and resolved on the callback. Transport errors, HTTP errors and empty bodies
 * resolve the callback with null and show a failure message.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.AccountMobileResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.service.applaunch.CustomerInfoWorker;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

public final class GuestCheckoutLoginCallback extends HSRetrofitCallback<AccountMobileResponse> {

    public final ReviewGuestCheckoutActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback callback;

    public GuestCheckoutLoginCallback(ReviewGuestCheckoutActivity activity, net.mischneider.MSREventBridgeReceiverCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Response<AccountMobileResponse> response) {
        if (response != null && response.isSuccessful()) {
            // The dialog path is taken only when the action is "failure" and a dialog is present;
            // a failure without a dialog still resolves the callback with the body's data.
            if (response.body() != null && "failure".equalsIgnoreCase(response.body().action) && response.body().dialog != null) {
                ReviewGuestCheckoutActivity.finishWithDialog(activity, response.body().dialog, callback);
            } else {
                if (response.body() != null) {
                    // If serializing or converting the body throws, the exception is logged and
                    // the callback is resolved with null, so this path also delivers a result.
                    try {
                        String data = GsonProvider.getInstance().getGson().toJson(response.body());
                        ReviewGuestCheckoutActivity.resolveCallback(callback, ReviewGuestCheckoutActivity.toWritableMap(data));
                    } catch (Exception ex) {
                        CrashLogger.logException(ex);
                        ReviewGuestCheckoutActivity.resolveCallback(callback, null);
                    }
                    // Customer info is enqueued for background fetching only after a "success"
                    // action while the user is not yet marked as logged in, and only after the
                    // callback has been resolved.
                    if ("success".equalsIgnoreCase(response.body().action) && !UserStatus.getInstance().getLoginStatus()) {
                        CustomerInfoWorker.Companion.enqueue(activity, false);
                    }
                } else {
                    ReviewGuestCheckoutActivity.resolveCallback(callback, null);
                    displayFailureMessage(activity, response);
                }
            }
        } else {
            ReviewGuestCheckoutActivity.resolveCallback(callback, null);
            displayFailureMessage(activity, response);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        // A transport failure resolves the callback with null before the message is shown.
        ReviewGuestCheckoutActivity.resolveCallback(callback, null);
        displayFailureMessage(activity, null);
    }
}
