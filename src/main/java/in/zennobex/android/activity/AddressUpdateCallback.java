/*
 * Hands the update-address reply, whether failure or response, to a newly built
 * AddressResponseCallback with the same activity and promise. An edit is thus settled by the same
 * code that settles a list fetch.
 */
package in.zennobex.android.activity;

import com.facebook.react.bridge.ReadableMap;

import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

/**
 * Retrofit callback for an edited address saved from the React address screen (updateAddress). The answer, the
 * customer's address list, is handled like a fetched list: stored and sent to the React promise.
 */
public final class AddressUpdateCallback extends HSRetrofitCallback<AddressResponse> {

    public final CustomerInfoActivity activity;
    public final ReadableMap params;
    public final net.mischneider.MSREventBridgeReceiverCallback promise;

    public AddressUpdateCallback(CustomerInfoActivity activity, ReadableMap params, net.mischneider.MSREventBridgeReceiverCallback promise) {
        this.activity = activity;
        this.params = params;
        this.promise = promise;
    }

    @Override
    public void onFailure(Throwable t) {
        // The failure is settled the way a failed list fetch is, so React handles a failed edit
        // and a failed fetch alike.
        new AddressResponseCallback(activity, promise).onFailure(t);
    }

    @Override
    public void onResponse(Response<AddressResponse> response) {
        new AddressResponseCallback(activity, promise).onResponse(response);
    }
}
