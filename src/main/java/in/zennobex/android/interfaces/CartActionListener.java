/*
 * Besides the pin code result, implementers get two refresh hooks: one for the cart button states
 * and one to reload the SKU details.
 */
package in.zennobex.android.interfaces;

import in.zennobex.android.api.model.PinCodeCheckResponse;

/**
 * Screens that act on the cart (the product detail pages). The pin code sheet reports its check
 * result through onPinCodeChecked.
 */
public interface CartActionListener {
    void onPinCodeChecked(PinCodeCheckResponse response, String pinCode);

    void updateButtonStates();

    void refreshSkuDetails();
}
