/*
 * Handles the result of a pincode check on the return address screen and hides the progress
 * indicator in every outcome. A failed call shows a single-button error dialog. A successful
 * "success" reply either fills city and state and marks the owner adapter's pincode as verified,
 * or, when isOpa is set, shows the outside-pickup-area message, clears both fields and marks it
 * unverified. The binding's context must be an OrderReturnAddressActivity for the casts to
 * succeed.
 */
package in.zennobex.android.adapter;

import android.text.TextUtils;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderReturnAddressActivity;
import in.zennobex.android.api.response.CheckPinCodeResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.databinding.OrderReturnAddressBinding;
import in.zennobex.android.util.DialogUtil;

import retrofit2.Response;

public final class OrderReturnPincodeCallback extends HSRetrofitCallback<CheckPinCodeResponse> {

    public final AddressListAdapter2 owner;
    public final OrderReturnAddressBinding binding;

    public OrderReturnPincodeCallback(AddressListAdapter2 owner, OrderReturnAddressBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public void onFailure(Throwable t) {
        ((OrderReturnAddressActivity) binding.getRoot().getContext()).hideProgress();
        DialogUtil.showSingleButtonDialogForResult((OrderReturnAddressActivity) binding.getRoot().getContext(),
                binding.getRoot().getContext().getString(R.string.order_return_pincode_check_failed), null);
    }

    @Override
    public void onResponse(Response<CheckPinCodeResponse> response) {
        ((OrderReturnAddressActivity) binding.getRoot().getContext()).hideProgress();
        // Unsuccessful responses, missing bodies and any action other than "success" (in any
        // letter case) return quietly, leaving pincodeVerified unchanged.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            return;
        }
        CheckPinCodeResponse body = response.body();
        if (!"success".equalsIgnoreCase(body.action)) {
            return;
        }
        if (!body.isOpa) {
            owner.pincodeVerified = true;
            // An empty city or state leaves that field's current text in place.
            if (!TextUtils.isEmpty(body.city)) {
                binding.addNewCityEt.setText(body.city);
            }
            if (!TextUtils.isEmpty(body.state)) {
                binding.addNewPostalAddress.setText(body.state);
            }
        } else {
            ((OrderReturnAddressActivity) binding.getRoot().getContext())
                    .showMessage(binding.getRoot().getContext().getString(R.string.outside_pickup_area));
            binding.addNewCityEt.setText("");
            binding.addNewPostalAddress.setText("");
            owner.pincodeVerified = false;
        }
    }
}
