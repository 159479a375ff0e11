/*
 * Retrofit callback for the cart-flow delivery check started by
 * PinCodeBottomSheet2.onIndexedValue, carrying the checked pin code and the one-based address
 * index. A "success" action hides the message bar, notifies the sheet's delivery listener, writes
 * the address list and the selection back to preferences, tracks the check and dismisses the
 * sheet. A "failure" action shows the returned message bar text. Any exception during handling is
 * logged, not thrown.
 */
package in.zennobex.android.fragment;

import android.text.TextUtils;

import in.zennobex.android.api.model.MessageBar;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

public final class PinCodeCallback extends HSRetrofitCallback<ActionResponse> {

    public final PinCodeBottomSheet2 fragment;

    public final String pinCode;

    public final int index;

    public PinCodeCallback(PinCodeBottomSheet2 fragment, String pinCode, int index) {
        this.fragment = fragment;
        this.pinCode = pinCode;
        this.index = index;
    }

    @Override
    public void onResponse(Response<ActionResponse> response) {

        try {
            if (response == null || !response.isSuccessful()) {
                displayFailureMessage(fragment.getActivity(), response);
                return;
            }

            ActionResponse actionResponse = response.body();

            if (actionResponse != null && "success".equalsIgnoreCase(actionResponse.action)) {
                PinCodeBottomSheet2.getBinding(fragment).listViewModel.setMessageBarNeeded(false);
                if (PinCodeBottomSheet2.getDeliveryPinCodeResponseListener(fragment) != null) {
                    PinCodeBottomSheet2.getDeliveryPinCodeResponseListener(fragment).onActionResponse(actionResponse);
                }

                AddressResponse addressResponse = new AddressResponse();
                addressResponse.allAddressItems = fragment.addresses;
                AppPreferences.setUserAddresses(addressResponse);

                // The selected address id is stored only for a position inside the list; -1 skips
                // it.
                if (fragment.addresses != null && fragment.addresses.size() > 0
                        && PinCodeBottomSheet2.getSelectedPosition(fragment) < fragment.addresses.size()
                        && PinCodeBottomSheet2.getSelectedPosition(fragment) >= 0) {
                    AppPreferences.setUserAddressSelected(fragment.addresses.get(PinCodeBottomSheet2.getSelectedPosition(fragment)).id);
                }
                PinCodeBottomSheet2.trackPinCodeCheck(fragment, pinCode, index);
                fragment.dismiss();
                // Text left in the field marks a typed code, because the address path of
                // onIndexedValue clears the field, so the stored selection just written is reset
                // to -1.
                if (!TextUtils.isEmpty(PinCodeBottomSheet2.getBinding(fragment).etPinCode.getText())) {
                    AppPreferences.setUserAddressSelected(-1);
                }
                // Runs last, so an index whose address zip code matches the checked code still
                // records that address id through SelectedAddressUtil.
                PinCodeBottomSheet2.saveSelectedAddress(fragment, pinCode, index);

            } else if (actionResponse != null && "failure".equalsIgnoreCase(actionResponse.action)) {
                MessageBar messageBar = actionResponse.messageBar;
                if (messageBar != null) {
                    PinCodeBottomSheet2.showErrorMessage(fragment, messageBar.message);
                    PinCodeBottomSheet2.getBinding(fragment).listViewModel.setMessageBarNeeded(true);
                }
            }
            // The height refresh runs after either action, and also after the sheet was dismissed
            // on success.
            PinCodeBottomSheet2.refreshSheetHeight(fragment);
        } catch (Exception exception) {
            CrashLogger.logException(exception);
        }

    }

    @Override
    public void onFailure(Throwable th) {
        displayFailureMessage(fragment.getActivity(), null);
    }
}
