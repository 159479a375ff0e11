/*
 * Handles a net-banking result during guest checkout review and answers the bridge callback passed
 * in with it. On a network failure, an unsuccessful reply, a missing body or a conversion error,
 * it resolves the callback with null and shows a failure message. A failure action carrying a
 * dialog is handed, with the callback, to finishWithDialog. Any other body is serialized to JSON
 * with the shared Gson and resolved as a writable map.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.NetBankResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;

import java.util.Objects;

import retrofit2.Response;

public final class ReviewGuestCheckoutNetBankCallback
        extends HSRetrofitCallback<NetBankResponse> {

    public final ReviewGuestCheckoutActivity activity;

    public final net.mischneider.MSREventBridgeReceiverCallback callback;

    public ReviewGuestCheckoutNetBankCallback(final ReviewGuestCheckoutActivity activity,
                                              final net.mischneider.MSREventBridgeReceiverCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Throwable t) {
        // The callback is resolved before the failure message is shown, the same order as every
        // other failure path here.
        ReviewGuestCheckoutActivity.resolveCallback(callback, null);
        displayFailureMessage(activity, null);
    }

    @Override
    public final void onResponse(Response<NetBankResponse> response) {
        if (response == null || !response.isSuccessful()) {
            ReviewGuestCheckoutActivity.resolveCallback(callback, null);
            displayFailureMessage(activity, response);
            return;
        }
        // Only a failure action that also carries a dialog stops here. A failure action without a
        // dialog falls through and reaches the callback like any other body.
        if (Objects.nonNull(response.body())
                && "failure".equalsIgnoreCase(response.body().action)
                && Objects.nonNull(response.body().dialog)) {
            ReviewGuestCheckoutActivity.finishWithDialog(activity, response.body().dialog, callback);
            return;
        }
        if (Objects.nonNull(response.body())) {
            try {
                // The body is converted to JSON because toWritableMap takes a string. An exception
                // in either step is logged and then handled as a failure.
                final String json = GsonProvider.getInstance().getGson().toJson(response.body());
                ReviewGuestCheckoutActivity.resolveCallback(callback, ReviewGuestCheckoutActivity.toWritableMap(json));
            } catch (final Exception e) {
                CrashLogger.logException(e);
                ReviewGuestCheckoutActivity.resolveCallback(callback, null);
                displayFailureMessage(activity, response);
            }
        } else {
            ReviewGuestCheckoutActivity.resolveCallback(callback, null);
            displayFailureMessage(activity, response);
        }
    }

}
