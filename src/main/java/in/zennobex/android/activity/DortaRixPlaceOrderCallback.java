/*
 * Chains two requests for one order attempt. This callback handles the place-order reply, and on
 * success an anonymous callback handles the payment-session reply, capturing placeOrderResponse so
 * both session and order reach startDortaRixPayment. Every dead end resolves the bridge callback
 * (null on transport or HTTP failure, the serialized body otherwise) and calls
 * clearPlaceOrderStarted. A failure with a dialog goes to finishWithDialog, and a started payment
 * leaves the callback stored with setPaymentCallback.
 */
package in.zennobex.android.activity;

import com.facebook.react.bridge.ReadableMap;

import in.zennobex.android.api.factory.CheckoutApiFactory;
import in.zennobex.android.api.response.InitDortaRixResponse;
import in.zennobex.android.api.response.PlaceOrderResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Reply to the guest checkout's "payViaDortaRix" order (payment code POL): once the order is
 * placed, a Dortarix payment page session is initiated for its record and the payment screen is
 * opened (request 1998, whose result resolves the kept bridge callback). Any other outcome
 * resolves the callback and lets another order attempt start.
 */
public final class DortaRixPlaceOrderCallback extends HSRetrofitCallback<PlaceOrderResponse> {

    public final ReviewGuestCheckoutActivity activity;
    public final ReadableMap params;
    public final net.mischneider.MSREventBridgeReceiverCallback callback;

    public DortaRixPlaceOrderCallback(ReviewGuestCheckoutActivity activity, ReadableMap params,
                                      net.mischneider.MSREventBridgeReceiverCallback callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Throwable t) {
        // No response exists, so null is passed for the message; clearing the flag lets the
        // checkout try again.
        ReviewGuestCheckoutActivity.resolveCallback(callback, null);
        displayFailureMessage(activity, null);
        ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity);
    }

    @Override
    public final void onResponse(Response<PlaceOrderResponse> response) {
        // A null response, an HTTP error and an empty body are treated alike, and the response is
        // passed on for the error message.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            ReviewGuestCheckoutActivity.resolveCallback(callback, null);
            displayFailureMessage(activity, response);
            ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity);
            return;
        }
        final PlaceOrderResponse placeOrderResponse = response.body();
        // The action match ignores case; a failure without a dialog falls to the next check and is
        // returned as data.
        if ("failure".equalsIgnoreCase(placeOrderResponse.action) && placeOrderResponse.dialog != null) {
            ReviewGuestCheckoutActivity.finishWithDialog(activity, placeOrderResponse.dialog, callback);
            return;
        }
        // Any non-success action is returned to React as the serialized order reply.
        if (!"success".equalsIgnoreCase(placeOrderResponse.action)) {
            resolveWith(placeOrderResponse);
            ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity);
            return;
        }
        // The same session request as the new checkout's: the payment page of the order's record.
        HashMap<String, Object> initParams = new HashMap<>();
        initParams.put("paymentAction", "paymentPage");
        initParams.put("paymentGateway", "DORTARIX");
        initParams.put("recordId", placeOrderResponse.recordId);
        // True only when params exists, has the key and holds true. For example, null params gives
        // false, credits false gives false, and credits true gives true.
        initParams.put("creditsApplied", params != null && params.hasKey("credits") && params.getBoolean("credits"));
        // Always false for this order flow.
        initParams.put("quickPayEnabled", false);
        // The anonymous callback captures the final placeOrderResponse, so the order stays
        // available after the session reply arrives.
        CheckoutApiFactory.getInstance().initDortaRixPayment(initParams, new HSRetrofitCallback<InitDortaRixResponse>() {
            @Override
            public void onFailure(Throwable t) {
                ReviewGuestCheckoutActivity.resolveCallback(callback, null);
                displayFailureMessage(activity, null);
                ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity);
            }

            @Override
            public void onResponse(Response<InitDortaRixResponse> initResponse) {
                // A null response, an HTTP error and a successful reply without a body all yield a
                // null session.
                InitDortaRixResponse session = initResponse != null && initResponse.isSuccessful() ? initResponse.body() : null;
                if (session != null && "success".equalsIgnoreCase(session.action)) {
                    // The payment screen's result (1997/2000) is handed to this callback.
                    ReviewGuestCheckoutActivity.setPaymentCallback(activity, callback);
                    ReviewGuestCheckoutActivity.startDortaRixPayment(activity, session, placeOrderResponse);
                    return;
                }
                // A null session gets the error message and a null result. A session whose action
                // is not success is returned to React as its serialized body.
                if (session == null) {
                    displayFailureMessage(activity, initResponse);
                    ReviewGuestCheckoutActivity.resolveCallback(callback, null);
                } else {
                    resolveWith(session);
                }
                // Every path except the started payment clears the flag; while the payment screen
                // is open, the order attempt stays marked as started.
                ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity);
            }
        });
    }

    /**
     * Shared by the order reply and the session reply. Any exception during serialization or
     * conversion is logged, and the callback then resolves null.
     */
    private void resolveWith(Object body) {
        try {
            String json = GsonProvider.getInstance().getGson().toJson(body);
            ReviewGuestCheckoutActivity.resolveCallback(callback, ReviewGuestCheckoutActivity.toWritableMap(json));
        } catch (Exception e) {
            CrashLogger.logException(e);
            ReviewGuestCheckoutActivity.resolveCallback(callback, null);
        }
    }
}
