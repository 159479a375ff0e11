/*
 * Retrofit callback that carries the cart fragment, a bridge reply callback, an index and the
 * product and variant id arrays through one request. A successful HTTP response passes its body
 * and all the carried values to CartFragment.handleRemoveCartItemResponse. An unsuccessful
 * response, a null response and a network failure all take the same path: the bottom bar is
 * re-enabled, progress is dismissed, the bridge is answered with null and a failure message is
 * shown.
 */
package in.zennobex.android.fragment;

import net.mischneider.MSREventBridgeReceiverCallback;
import com.facebook.react.bridge.ReadableArray;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import net.mischneider.MSREventBridgeModule;

import retrofit2.Response;

public final class ActionResponseCallback extends HSRetrofitCallback<ActionResponse> {
    public final CartFragment fragment;

    public final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback;

    public final int index;

    public final ReadableArray productIds;

    public final ReadableArray variantIds;

    public ActionResponseCallback(CartFragment fragment,
                                  net.mischneider.MSREventBridgeReceiverCallback bridgeCallback,
                                  int index,
                                  ReadableArray productIds,
                                  ReadableArray variantIds) {
        this.fragment = fragment;
        this.bridgeCallback = bridgeCallback;
        this.index = index;
        this.productIds = productIds;
        this.variantIds = variantIds;
    }

    @Override
    public void onResponse(Response<ActionResponse> response) {
        // The null check comes first, so a missing response takes the failure path, and
        // displayFailureMessage receives that same response, which may be null.
        if (response == null || !response.isSuccessful()) {
            fragment.setBottomBarStatus(true);
            fragment.dismissProgress();
            bridgeCallback.onSuccess(null);
            displayFailureMessage(fragment.getActivity(), response);
            return;
        }
        CartFragment.handleRemoveCartItemResponse(fragment, response.body(), bridgeCallback, index, productIds, variantIds);
    }

    @Override
    public void onFailure(Throwable th) {
        fragment.setBottomBarStatus(true);
        fragment.dismissProgress();
        bridgeCallback.onSuccess(null);
        displayFailureMessage(fragment.getActivity(), null);
    }
}
