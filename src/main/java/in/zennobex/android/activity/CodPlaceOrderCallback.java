/*
 * Handles the place-order reply in four ways. A transport or HTTP failure resolves null with an
 * error message; a failure with a dialog goes to finishWithDialog; success starts the COD payment
 * call with the order's recordId; any other action returns the serialized reply to React. The
 * success path passes the bridge callback on to CodOrderCallback instead of resolving it here.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.factory.CheckoutApiFactory;
import in.zennobex.android.api.response.PlaceOrderResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Reply to the guest checkout's cash-on-delivery order: once the order is placed, its record is
 * paid by COD (payment/v2/cod) and CodOrderCallback opens the confirmation for the order. Any other
 * outcome resolves the bridge callback and lets another order attempt start.
 */
public final class CodPlaceOrderCallback extends HSRetrofitCallback<PlaceOrderResponse> {

    public final ReviewGuestCheckoutActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback callback;

    public CodPlaceOrderCallback(ReviewGuestCheckoutActivity activity, net.mischneider.MSREventBridgeReceiverCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Throwable t) {
        // The callback is resolved first, then the message is shown, then the flag is cleared; no
        // response exists, so null is passed for the message.
        ReviewGuestCheckoutActivity.resolveCallback(callback, null);
        displayFailureMessage(activity, null);
        ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity);
    }

    @Override
    public final void onResponse(Response<PlaceOrderResponse> response) {
        // A null response, an HTTP error and an empty body are all treated alike, and the response
        // is passed on for the error message.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            ReviewGuestCheckoutActivity.resolveCallback(callback, null);
            displayFailureMessage(activity, response);
            ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity);
            return;
        }
        PlaceOrderResponse placeOrderResponse = response.body();
        // The action match ignores case, so "FAILURE" counts too; a failure without a dialog falls
        // through to the generic branch below.
        if ("failure".equalsIgnoreCase(placeOrderResponse.action) && placeOrderResponse.dialog != null) {
            ReviewGuestCheckoutActivity.finishWithDialog(activity, placeOrderResponse.dialog, callback);
            return;
        }
        if ("success".equalsIgnoreCase(placeOrderResponse.action)) {
            // The COD payment call needs only the recordId; the orderId travels in
            // CodOrderCallback for the confirmation.
            HashMap<String, Object> codPayment = new HashMap<>();
            codPayment.put("recordId", placeOrderResponse.recordId);
            CheckoutApiFactory.getInstance().makeCodPaymentForGC(codPayment,
                    new CodOrderCallback(activity, placeOrderResponse.orderId, callback));
            return;
        }
        // This covers every action other than success, plus failure without a dialog. The reply is
        // tagged with source paymentCod before serializing, so the tag is part of the map.
        try {
            placeOrderResponse.source = "paymentCod";
            String json = GsonProvider.getInstance().getGson().toJson(placeOrderResponse);
            ReviewGuestCheckoutActivity.resolveCallback(callback, ReviewGuestCheckoutActivity.toWritableMap(json));
        } catch (Exception e) {
            CrashLogger.logException(e);
            ReviewGuestCheckoutActivity.resolveCallback(callback, null);
        }
        // Runs whether the conversion succeeded or was logged and resolved null.
        ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity);
    }
}
