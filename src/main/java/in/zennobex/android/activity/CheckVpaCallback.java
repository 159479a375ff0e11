/*
 * Settles one bridge callback from five listener methods. Both gateway answers, pass and fail, go
 * through resolveWith, which serializes the response with the shared Gson and converts it with
 * ReviewGuestCheckoutActivity.toWritableMap. The three request-level failures resolve with null.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.CheckVPAResponse;
import in.zennobex.android.api.response.PayUResponse;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.model.PayURequestHelper;
import in.zennobex.android.util.CrashLogger;

/**
 * Resolves the bridge callback with PayU's answer to a UPI id (VPA) check: the entry as a map when
 * PayU returned one, null when the request or the PayU call failed.
 */
public final class CheckVpaCallback extends PayURequestHelper.PayUUPIRequestListener<CheckVPAResponse> {

    public final ReviewGuestCheckoutActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback callback;

    public CheckVpaCallback(ReviewGuestCheckoutActivity activity, net.mischneider.MSREventBridgeReceiverCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onPayUSuccess(CheckVPAResponse response) {
        resolveWith(response);
    }

    @Override
    public final void onPayUFail(CheckVPAResponse failureResponse) {
        // A rejected check still carries the response entry, so it is resolved with data just like
        // a success.
        resolveWith(failureResponse);
    }

    @Override
    public final void onApiFail(PayUResponse failureResponse) {
        // The wrapped failure response is dropped, so the caller learns only that the check
        // failed, through null.
        ReviewGuestCheckoutActivity.resolveCallback(callback, null);
    }

    @Override
    public final void onRequestFail() {
        ReviewGuestCheckoutActivity.resolveCallback(callback, null);
    }

    @Override
    public final void onRequestError(Throwable error) {
        ReviewGuestCheckoutActivity.resolveCallback(callback, null);
    }

    /**
     * A null response, or any exception during serialization or conversion (logged first),
     * resolves null, so the callback is still resolved.
     */
    private void resolveWith(CheckVPAResponse response) {
        if (response == null) {
            ReviewGuestCheckoutActivity.resolveCallback(callback, null);
            return;
        }
        try {
            String json = GsonProvider.getInstance().getGson().toJson(response);
            ReviewGuestCheckoutActivity.resolveCallback(callback, ReviewGuestCheckoutActivity.toWritableMap(json));
        } catch (Exception e) {
            CrashLogger.logException(e);
            ReviewGuestCheckoutActivity.resolveCallback(callback, null);
        }
    }
}
