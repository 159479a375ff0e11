/*
 * Serves only as a namespace: the private constructor blocks instances, and the nested
 * ResultListener adds a JSON-string failure method to the SDK's CheckoutCallback.
 */
package in.zennobex.android.activity;

import com.lorsalix.sdk.CheckoutCallback;

/**
 * Holds the listener the app hands to the LorsaLix checkout SDK; the SDK stores it as its
 * CheckoutCallback and reports a failed or cancelled payment through onFailure.
 */
public final class LorsaLixPaymentHandler {

    private LorsaLixPaymentHandler() {
    }

    public interface ResultListener extends CheckoutCallback {
        void onFailure(String checkoutJson);
    }
}
