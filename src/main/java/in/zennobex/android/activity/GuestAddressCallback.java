/*
 * Handles the server reply to a guest checkout address request and completes the bridge callback
 * through the activity. Network errors, unsuccessful HTTP replies, a missing body and failed
 * conversion all resolve the callback with null and show the standard failure message. A body
 * whose action is "failure" and that carries a dialog is handed to the activity to finish with
 * that dialog. Any other body is passed to the activity first and then sent back as a writable
 * map.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import com.facebook.react.bridge.ReadableMap;

import in.zennobex.android.api.response.GCAddressResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

public final class GuestAddressCallback extends HSRetrofitCallback<GCAddressResponse> {

    public final ReviewGuestCheckoutActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback promise;
    public final ReadableMap requestMap;

    public GuestAddressCallback(ReviewGuestCheckoutActivity reviewGuestCheckoutActivity, net.mischneider.MSREventBridgeReceiverCallback promise, ReadableMap readableMap) {
        this.activity = reviewGuestCheckoutActivity;
        this.promise = promise;
        this.requestMap = readableMap;
    }

    @Override
    public void onFailure(Throwable t) {
        ReviewGuestCheckoutActivity.resolveCallback(promise, null);
        displayFailureMessage(activity, null);
    }

    @Override
    public void onResponse(Response<GCAddressResponse> response) {
        if (response == null || !response.isSuccessful()) {
            ReviewGuestCheckoutActivity.resolveCallback(promise, null);
            displayFailureMessage(activity, response);
            return;
        }
        // The action match ignores case and also needs a dialog; a "failure" action without a
        // dialog falls through and is treated like any other body.
        if (response.body() != null && "failure".equalsIgnoreCase(response.body().action) && response.body().dialog != null) {
            ReviewGuestCheckoutActivity.finishWithDialog(activity, response.body().dialog, promise);
            return;
        }
        GCAddressResponse gCAddressResponse = response.body();
        if (gCAddressResponse != null) {
            if (!TextUtils.isEmpty(gCAddressResponse.popUpMessage)) {
                ReviewGuestCheckoutActivity.showMessage(activity, gCAddressResponse.popUpMessage);
            }
            // Runs for every non-null body before the callback is resolved, so the activity sees
            // the response together with the original request map first.
            ReviewGuestCheckoutActivity.handleSaveAddressFailure(activity, gCAddressResponse, requestMap);
            try {
                // The body is serialized to JSON with the shared Gson instance and then turned
                // into a map; if either step throws, the catch logs the error and resolves null
                // instead.
                ReviewGuestCheckoutActivity.resolveCallback(promise, ReviewGuestCheckoutActivity.toWritableMap(GsonProvider.getInstance().getGson().toJson(gCAddressResponse)));
                return;
            } catch (Exception e) {
                CrashLogger.logException(e);
                ReviewGuestCheckoutActivity.resolveCallback(promise, null);
                displayFailureMessage(activity, response);
                return;
            }
        }
        // Reached only when the body is null.
        ReviewGuestCheckoutActivity.resolveCallback(promise, null);
        displayFailureMessage(activity, response);
    }
}
