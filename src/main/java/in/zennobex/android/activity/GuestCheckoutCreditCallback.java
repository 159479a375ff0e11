/*
 * Sends a guest checkout credit response to a bridge callback as a writable map built from its
 * JSON, or sends null on failure and shows an error message. Unlike the address callback, it tests
 * for a null body instead of the HTTP status and saves nothing. A server failure with a dialog
 * goes to finishWithDialog along with the callback.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.GCAddRemoveCreditResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

public final class GuestCheckoutCreditCallback extends HSRetrofitCallback<GCAddRemoveCreditResponse> {

    public final ReviewGuestCheckoutActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback resultHandler;

    public GuestCheckoutCreditCallback(final ReviewGuestCheckoutActivity activity,
                                       final net.mischneider.MSREventBridgeReceiverCallback handler) {
        this.activity = activity;
        resultHandler = handler;
    }

    @Override
    public final void onFailure(final Throwable t) {
        ReviewGuestCheckoutActivity.resolveCallback(resultHandler, null);
        displayFailureMessage(activity, null);
    }

    @Override
    public final void onResponse(final Response<GCAddRemoveCreditResponse> response) {
        // In Retrofit, an unsuccessful status gives a null body, so this check also rejects error
        // statuses.
        if (response == null || response.body() == null) {
            ReviewGuestCheckoutActivity.resolveCallback(resultHandler, null);
            displayFailureMessage(activity, response);
        } else {
            // When the body's action is "failure" (any case) and a dialog is attached, the
            // activity finishes with the dialog and receives the handler, and the rest is skipped.
            if (response.body() != null &&
                    "failure".equalsIgnoreCase(response.body().action) &&
                    response.body().dialog != null) {
                ReviewGuestCheckoutActivity.finishWithDialog(activity, response.body().dialog,
                        resultHandler);
                return;
            }

            final GCAddRemoveCreditResponse resp = response.body();
            if (resp != null) {
                // If serialization or the map conversion throws, the exception is logged, the
                // handler gets null and the failure message is shown.
                try {
                    final String jsonStr = GsonProvider.getInstance().getGson().toJson(resp);
                    ReviewGuestCheckoutActivity.resolveCallback(resultHandler,
                            ReviewGuestCheckoutActivity.toWritableMap(jsonStr));
                } catch (Exception ex) {
                    CrashLogger.logException(ex);
                    ReviewGuestCheckoutActivity.resolveCallback(resultHandler, null);
                    displayFailureMessage(activity, response);
                }
            } else {
                ReviewGuestCheckoutActivity.resolveCallback(resultHandler, null);
                displayFailureMessage(activity, response);
            }
        }
    }
}
