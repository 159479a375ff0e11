/*
 * A Retrofit callback for address responses that takes a CartFragment but stores nothing, and
 * whose response and failure handlers have empty bodies, so neither outcome changes any state.
 */
package in.zennobex.android.fragment;

import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

public final class AddressCallback extends HSRetrofitCallback<AddressResponse> {
    public AddressCallback(CartFragment cartFragment) {
    }

    @Override
    public final void onFailure(Throwable t) {
    }

    @Override
    public final void onResponse(Response<AddressResponse> response) {
    }
}
