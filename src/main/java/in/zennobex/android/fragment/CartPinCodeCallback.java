/*
 * Handles the reply to a cart delivery check that PinCodeBottomSheet starts for a typed pin code
 * or a saved address. On a "success" action it notifies the sheet's delivery listener and writes
 * the address list and selection back to AppPreferences. It then records analytics, closes the
 * sheet and stores the chosen address id. On a "failure" action it shows the server's message in
 * the sheet. HTTP errors and transport failures go to displayFailureMessage, and exceptions thrown
 * while handling a reply are logged rather than propagated.
 */
package in.zennobex.android.fragment;

import android.text.TextUtils;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

public final class CartPinCodeCallback extends HSRetrofitCallback<ActionResponse> {

    public final PinCodeBottomSheet pinCodeFragment;
    public final String pinCode;
    /**
     * Comes from the sheet's position argument. trackPinCodeChecked reports it as the shipped
     * address, and persistSelectedAddress reads it as a one-based address index, so 0 means no
     * address.
     */
    public final int shippedCount;

    public CartPinCodeCallback(PinCodeBottomSheet fragment, String pinCode, int shipped) {
        super();
        this.pinCodeFragment = fragment;
        this.pinCode = pinCode;
        this.shippedCount = shipped;
    }

    @Override
    public void onResponse(Response<ActionResponse> response) {

        try {
            // A missing or non-2xx reply returns here, so updateSheetHeight at the end runs only
            // when a body was handled.
            if (response == null || !response.isSuccessful()) {
                displayFailureMessage(pinCodeFragment.getActivity(), response);
                return;
            }
            ActionResponse actionResponse = response.body();
            if (actionResponse != null
                    && "success".equalsIgnoreCase(actionResponse.action)) {
                pinCodeFragment.getFragmentEnterPinCodeBinding().viewModel.setErrorMessageNeeded(false);
                if (pinCodeFragment.getDeliveryPinCodeResponseListener() != null) {
                    pinCodeFragment.getDeliveryPinCodeResponseListener().onActionResponse(actionResponse);
                }
                AddressResponse addressResponse = new AddressResponse();
                addressResponse.allAddressItems = pinCodeFragment.addressItems;
                AppPreferences.setUserAddresses(addressResponse);
                // The selected address id is saved only when selectedPosition is a valid index
                // into the list; -1 (nothing chosen) skips it.
                if (pinCodeFragment.addressItems != null
                        && pinCodeFragment.addressItems.size() > 0
                        && pinCodeFragment.getSelectedPosition()
                        < pinCodeFragment.addressItems.size()
                        && pinCodeFragment.getSelectedPosition() >= 0) {
                    AppPreferences.setUserAddressSelected(
                            pinCodeFragment.addressItems.get(pinCodeFragment.getSelectedPosition()).id);
                }
                pinCodeFragment.trackPinCodeChecked(pinCode, shippedCount);
                pinCodeFragment.dismiss();
                // Runs after dismiss and still reads the typed text. A typed pin code resets the
                // saved selection to -1, and persistSelectedAddress then relies on that -1 when
                // the code matches no saved address.
                if (!TextUtils.isEmpty(
                        pinCodeFragment.getFragmentEnterPinCodeBinding().pinCodeEditText.getText())) {
                    AppPreferences.setUserAddressSelected(-1);
                }
                pinCodeFragment.persistSelectedAddress(pinCode, shippedCount);

            } else if (actionResponse != null
                    && "failure".equalsIgnoreCase(actionResponse.action)) {
                if (actionResponse.messageBar != null) {
                    pinCodeFragment.showErrorMessage(actionResponse.messageBar.message);
                    pinCodeFragment.getFragmentEnterPinCodeBinding().viewModel.setErrorMessageNeeded(true);
                }
            }
            // Reached for "success", "failure" and any other action alike, so the sheet is resized
            // to its content.
            pinCodeFragment.updateSheetHeight();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        displayFailureMessage(pinCodeFragment.getActivity(), null);
    }
}
