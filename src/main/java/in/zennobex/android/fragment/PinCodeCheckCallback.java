/*
 * Handles the reply to the product-page pin code check that PinCodeBottomSheet starts for a typed
 * code or a saved address. On a "success" action it passes the response and pin code to the
 * sheet's pin code listener and saves the address list and selection to AppPreferences. It then
 * records analytics, closes the sheet and stores the chosen address id. On a "failure" action it
 * shows the server's message and lets AppUtils.handleActionResponse act on the response. HTTP
 * errors and transport failures go to displayFailureMessage, and exceptions while handling are
 * logged.
 */
package in.zennobex.android.fragment;

import android.text.TextUtils;

import in.zennobex.android.activity.ProductDetailPageActivityNew;
import in.zennobex.android.api.model.PinCodeCheckResponse;
import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

public final class PinCodeCheckCallback extends HSRetrofitCallback<PinCodeCheckResponse> {
    public final PinCodeBottomSheet pinCodeFragment;
    public final String pinCode;
    /**
     * The sheet's position argument. It is reported to analytics as the shipped address and read
     * by persistSelectedAddress as a one-based index, where 0 means none.
     */
    public final int shippedCount;

    public PinCodeCheckCallback(PinCodeBottomSheet fragment, String pinCode, int shipped) {
        super();
        this.pinCodeFragment = fragment;
        this.pinCode = pinCode;
        this.shippedCount = shipped;
    }

    @Override
    public void onResponse(Response<PinCodeCheckResponse> response) {

        try {
            // Returning here skips updateSheetHeight, so the sheet keeps its size after an HTTP
            // error.
            if (response == null || !response.isSuccessful()) {
                displayFailureMessage(pinCodeFragment.getActivity(), response);
                return;
            }
            PinCodeCheckResponse pinCodeCheckResponse = response.body();
            if (pinCodeCheckResponse != null
                    && "success".equalsIgnoreCase(pinCodeCheckResponse.action)) {
                pinCodeFragment.getFragmentEnterPinCodeBinding().viewModel.setErrorMessageNeeded(false);
                // The listener is cast to the product detail activity, so whenever it is set it
                // must be that activity or a ClassCastException is logged below.
                if (pinCodeFragment.getPinCodeResponseListener() != null) {
                    ((ProductDetailPageActivityNew) pinCodeFragment.getPinCodeResponseListener())
                            .applyPinCodeResponse(pinCodeCheckResponse, pinCode);
                }
                AddressResponse addressResponse = new AddressResponse();
                addressResponse.allAddressItems = pinCodeFragment.addressItems;
                AppPreferences.setUserAddresses(addressResponse);
                // The selected address id is stored only for a valid selectedPosition; -1 leaves
                // the saved selection unchanged.
                if (pinCodeFragment.addressItems != null
                        && pinCodeFragment.addressItems.size() > 0
                        && pinCodeFragment.getSelectedPosition() < pinCodeFragment.addressItems.size()
                        && pinCodeFragment.getSelectedPosition() >= 0) {
                    AppPreferences.setUserAddressSelected(
                            pinCodeFragment.addressItems.get(pinCodeFragment.getSelectedPosition()).id);
                }
                pinCodeFragment.trackPinCodeChecked(pinCode, shippedCount);
                pinCodeFragment.dismiss();
                // Read after dismiss. A typed pin code resets the saved selection to -1, and
                // persistSelectedAddress relies on that -1 when the code matches no saved address.
                if (!TextUtils.isEmpty(
                        pinCodeFragment.getFragmentEnterPinCodeBinding().pinCodeEditText.getText())) {
                    AppPreferences.setUserAddressSelected(-1);
                }
                pinCodeFragment.persistSelectedAddress(pinCode, shippedCount);

            } else if (pinCodeCheckResponse != null
                    && "failure".equalsIgnoreCase(pinCodeCheckResponse.action)) {
                if (pinCodeCheckResponse.messageBar != null) {
                    pinCodeFragment.showErrorMessage(pinCodeCheckResponse.messageBar.message);
                    pinCodeFragment.getFragmentEnterPinCodeBinding().viewModel.setErrorMessageNeeded(true);
                }
                // Unlike the cart flow, a failure also hands the whole response and the hosting
                // activity to AppUtils.handleActionResponse.
                AppUtils.handleActionResponse(pinCodeFragment.getActivity(), pinCodeCheckResponse, null);
            }
            // Runs after "success", "failure" or any other action, resizing the sheet to its
            // content.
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
