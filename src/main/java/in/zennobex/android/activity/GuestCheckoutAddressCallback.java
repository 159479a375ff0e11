/*
 * Sends a guest checkout address response to a bridge callback it is given, after saving the
 * addresses to preferences. The callback receives a writable map built from the response's JSON on
 * success, or null on failure, and an error message is shown whenever null is sent. A server
 * failure carrying a dialog is handed to finishWithDialog together with the callback instead.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

public final class GuestCheckoutAddressCallback extends HSRetrofitCallback<AddressResponse> {

    public final ReviewGuestCheckoutActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback resultHandler;

    public GuestCheckoutAddressCallback(final ReviewGuestCheckoutActivity activity,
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
    public final void onResponse(final Response<AddressResponse> response) {
        // A null response is handled like an error status: the handler gets null and the failure
        // message is shown.
        if ((response == null) || !response.isSuccessful()) {
            ReviewGuestCheckoutActivity.resolveCallback(resultHandler, null);
            displayFailureMessage(activity, response);
        } else {
            // A successful status can still carry a server-side failure. If the action is
            // "failure" (any case) and a dialog is present, the activity finishes with that dialog
            // and nothing below runs.
            if ((response.body() != null) &&
                    "failure".equalsIgnoreCase(response.body().action) &&
                    (response.body().dialog != null)) {
                ReviewGuestCheckoutActivity.finishWithDialog(activity, response.body().dialog,
                        resultHandler);
                return;
            }

            final AddressResponse resp = response.body();
            if (resp != null) {
                // The popup text is shown as a toast only when it is non-empty, and the addresses
                // are still processed either way.
                if (!TextUtils.isEmpty(resp.popUpMessage)) {
                    ReviewGuestCheckoutActivity.showToast(activity, resp.popUpMessage);
                }
                // Addresses are saved before serializing, so if Gson or the map conversion throws,
                // they stay saved while the handler gets null and the error is logged.
                try {
                    AppPreferences.setUserAddresses(resp);
                    final String jsonStr = GsonProvider.getInstance().getGson().toJson(resp);
                    ReviewGuestCheckoutActivity.resolveCallback(resultHandler,
                            ReviewGuestCheckoutActivity.toWritableMap(jsonStr));
                } catch (Exception ex) {
                    CrashLogger.logException(ex);
                    ReviewGuestCheckoutActivity.resolveCallback(resultHandler, null);
                    displayFailureMessage(activity, response);
                }
            } else {
                // A successful status with a null body counts as a failure.
                ReviewGuestCheckoutActivity.resolveCallback(resultHandler, null);
                displayFailureMessage(activity, response);
            }
        }
    }
}
