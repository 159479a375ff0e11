/*
 * Retrofit callback for an address request that reports back through a bridge callback. A failure
 * action that carries a dialog is handed to finishWithDialog. In other cases the caller gets
 * either the response body converted to a map or null with a failure message. That null result
 * covers a failed call, an unsuccessful or empty response, and a conversion that throws. Any
 * non-empty pop-up message is shown through showMessage first.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.GCAddressResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

public final class GCAddressResponseCallback extends HSRetrofitCallback<GCAddressResponse> {
    public final ReviewGuestCheckoutActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback resultCallback;

    public GCAddressResponseCallback(ReviewGuestCheckoutActivity activity, net.mischneider.MSREventBridgeReceiverCallback resultCallback) {
        this.activity = activity;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onFailure(Throwable t) {
        // No response exists on transport failure, so null is passed for the failure message.
        ReviewGuestCheckoutActivity.resolveCallback(resultCallback, null);
        displayFailureMessage(activity, null);
    }

    @Override
    public final void onResponse(Response<GCAddressResponse> response) {
        if (response != null && response.isSuccessful()) {
            // Matching ignores case. Only a failure action that also has a dialog returns early;
            // one without a dialog is handled like a normal body.
            if (response.body() != null && "failure".equalsIgnoreCase(response.body().action)) {
                if (response.body().dialog != null) {
                    ReviewGuestCheckoutActivity.finishWithDialog(activity, response.body().dialog, resultCallback);
                    return;
                }
            }
            ActionResponse actionResponse = response.body();
            if (actionResponse != null) {
                if (!TextUtils.isEmpty(actionResponse.popUpMessage)) {
                    ReviewGuestCheckoutActivity.showMessage(activity, actionResponse.popUpMessage);
                }
                try {
                    // Serializing with the shared Gson and converting to the bridge map can throw.
                    // In that case the exception is logged and the caller receives null plus a
                    // failure message.
                    String jsonObject = GsonProvider.getInstance().getGson().toJson(actionResponse);
                    ReviewGuestCheckoutActivity.resolveCallback(resultCallback, ReviewGuestCheckoutActivity.toWritableMap(jsonObject));
                } catch (Exception exception) {
                    CrashLogger.logException(exception);
                    ReviewGuestCheckoutActivity.resolveCallback(resultCallback, null);
                    displayFailureMessage(activity, response);
                }
            } else {
                // A successful response with an empty body gets the same null result and message
                // as an unsuccessful one.
                ReviewGuestCheckoutActivity.resolveCallback(resultCallback, null);
                displayFailureMessage(activity, response);
            }
        } else {
            ReviewGuestCheckoutActivity.resolveCallback(resultCallback, null);
            displayFailureMessage(activity, response);
        }
    }
}
