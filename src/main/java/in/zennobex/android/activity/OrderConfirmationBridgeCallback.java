/*
 * Answers the order confirmation screen's React request. Every failure path answers the callback
 * with null after the failure message. A successful body is stored on the activity together with
 * its firstView flag. It is then serialized with Gson, given the screen's payutime, and sent as a
 * React writable map.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.OrderConfirmationResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.react.ReactJsonHelper;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Reply to the order confirmation screen's "orderConfirmation" request: the response is kept on
 * the screen (its analytics read it, and stop once the order was viewed before) and handed to
 * React as a map with the PayU time the screen was opened with; failures answer null.
 */
public final class OrderConfirmationBridgeCallback extends HSRetrofitCallback<OrderConfirmationResponse> {

    public final OrderConfirmationActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback callback;

    public OrderConfirmationBridgeCallback(OrderConfirmationActivity activity, net.mischneider.MSREventBridgeReceiverCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Throwable t) {
        displayFailureMessage(activity, null);
        OrderConfirmationActivity.sendToCallback(callback, null);
    }

    @Override
    public final void onResponse(Response<OrderConfirmationResponse> response) {
        // A null response, an unsuccessful status and an empty body are treated alike.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            displayFailureMessage(activity, response);
            OrderConfirmationActivity.sendToCallback(callback, null);
            return;
        }
        OrderConfirmationResponse confirmation = response.body();
        // The response and firstView are stored before the conversion, so the screen keeps them
        // even when the conversion below fails.
        OrderConfirmationActivity.setOrderConfirmationResponse(activity, confirmation);
        OrderConfirmationActivity.setFirstView(activity, confirmation.firstView);
        try {
            // Gson writes the response's fields to JSON text, and JSONObject parses it back so a
            // key can be added before the map is built.
            JSONObject json = new JSONObject(GsonProvider.getInstance().getGson().toJson(confirmation));
            // Adds the payutime key, or replaces it if the response already had one.
            json.put("payutime", OrderConfirmationActivity.getPayutime(activity));
            OrderConfirmationActivity.sendToCallback(callback, ReactJsonHelper.getInstance().toWritableMap(json));
        } catch (Exception e) {
            CrashLogger.logException(e);
            OrderConfirmationActivity.sendToCallback(callback, null);
        }
    }
}
