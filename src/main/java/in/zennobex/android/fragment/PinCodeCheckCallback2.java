/*
 * Handles the reply to a pin code check started from PinCodeBottomSheet2. When the body's action
 * is "success", it clears the list error and passes the result and pin code to the sheet's
 * listener. It then saves the sheet's address list and selected address to AppPreferences, records
 * the check, dismisses the sheet and refreshes its height. A "failure" action shows the message
 * bar text and runs AppUtils.handleActionResponse. Any exception thrown while handling the reply
 * is logged with CrashLogger instead of being rethrown.
 */
package in.zennobex.android.fragment;

import android.text.TextUtils;

import in.zennobex.android.activity.ProductDetailPageActivityNew;
import in.zennobex.android.api.model.AllAddressItem;
import in.zennobex.android.api.model.PinCodeCheckResponse;
import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.interfaces.SortMarkerCallback;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;

import java.util.List;

import retrofit2.Response;

public final class PinCodeCheckCallback2 extends HSRetrofitCallback<PinCodeCheckResponse> {
    public final PinCodeBottomSheet2 dialog;
    public final String pinCode;
    public final int position;

    public PinCodeCheckCallback2(PinCodeBottomSheet2 dialog, String pinCode, int position) {
        super();
        this.dialog = dialog;
        this.pinCode = pinCode;
        this.position = position;
    }

    @Override
    public final void onFailure(Throwable t) {
        displayFailureMessage(this.dialog.getActivity(), null);
    }

    @Override
    public final void onResponse(Response<PinCodeCheckResponse> response) {
        int position = this.position;
        try {
            PinCodeCheckResponse data;
            // A null or unsuccessful response shows the failure message and returns early, so the
            // sheet height is not refreshed on this path.
            if (response == null || !response.isSuccessful()) {
                displayFailureMessage(dialog.getActivity(), response);
                return;
            }
            data = response.body();
            if (data != null) {
                String action = data.action;
                // The action is compared without regard to case. A null body or any other action
                // skips this block.
                if ("success".equalsIgnoreCase(action)) {
                    PinCodeBottomSheet2.getBinding(dialog).listViewModel.setErrorMessageNeeded(false);
                    SortMarkerCallback listener = PinCodeBottomSheet2.getPinCodeResponseListener(dialog);
                    if (listener != null) {
                        ((ProductDetailPageActivityNew) PinCodeBottomSheet2.getPinCodeResponseListener(dialog)).applyPinCodeResponse(data, pinCode);
                    }
                    // The sheet's current address list is saved wrapped in a new AddressResponse,
                    // even when the list is null.
                    AddressResponse addressResponse = new AddressResponse();
                    addressResponse.allAddressItems = dialog.addresses;
                    AppPreferences.setUserAddresses(addressResponse);
                    List<AllAddressItem> list = dialog.addresses;
                    // The selected address id is stored only when the position is inside the list.
                    // With 3 addresses, positions 0 to 2 are stored, while 3 or -1 are skipped.
                    if (list != null && list.size() > 0
                            && PinCodeBottomSheet2.getSelectedPosition(dialog) < dialog.addresses.size()
                            && PinCodeBottomSheet2.getSelectedPosition(dialog) >= 0) {
                        AppPreferences.setUserAddressSelected(dialog.addresses.get(PinCodeBottomSheet2.getSelectedPosition(dialog)).id);
                    }
                    PinCodeBottomSheet2.trackPinCodeCheck(dialog, pinCode, position);
                    dialog.dismiss();
                    // When the pin code field holds text, the id stored above is overwritten with
                    // -1, so the typed pin code takes the place of the saved selection.
                    if (!TextUtils.isEmpty(PinCodeBottomSheet2.getBinding(dialog).etPinCode.getText())) {
                        AppPreferences.setUserAddressSelected(-1);
                    }
                    PinCodeBottomSheet2.saveSelectedAddress(dialog, pinCode, position);
                    PinCodeBottomSheet2.refreshSheetHeight(dialog);
                    return;
                }
            }
            // Reached when the body is null or its action is not "success".
            if (data != null) {
                String action = data.action;
                if ("failure".equalsIgnoreCase(action)) {
                    // The error text and flag are set only if a message bar is present, but
                    // handleActionResponse runs for every "failure" action.
                    if (data.messageBar != null) {
                        PinCodeBottomSheet2.showErrorMessage(dialog, data.messageBar.message);
                        PinCodeBottomSheet2.getBinding(dialog).listViewModel.setErrorMessageNeeded(true);
                    }
                    AppUtils.handleActionResponse(dialog.getActivity(), data, null);
                }
            }
            // The height is refreshed after the error message may have changed the content. It
            // also runs for null bodies and unrecognised actions.
            PinCodeBottomSheet2.refreshSheetHeight(dialog);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }
}
