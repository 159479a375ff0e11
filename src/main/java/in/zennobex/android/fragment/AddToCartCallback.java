/*
 * Handles the result of an add-to-cart request made from CartFragment, using the item index,
 * quantity, options and extras captured at construction. A successful HTTP response hands its body
 * and those values to CartFragment.handleUpdateCartItemResponse. A transport failure, a null
 * response or a non-success status instead restores the cart's controls, answers the event-bridge
 * callback with null and shows a failure message.
 */
package in.zennobex.android.fragment;

import net.mischneider.MSREventBridgeReceiverCallback;
import com.facebook.react.bridge.ReadableArray;

import in.zennobex.android.api.response.AddToCartResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;


import retrofit2.Response;

public final class AddToCartCallback extends HSRetrofitCallback<AddToCartResponse> {
    public final CartFragment fragment;
    public final net.mischneider.MSREventBridgeReceiverCallback callback;
    public final int itemIndex;
    public final int quantity;
    public final ReadableArray options;
    public final ReadableArray extras;

    public AddToCartCallback(CartFragment fragment, net.mischneider.MSREventBridgeReceiverCallback callback, int itemIndex, int quantity, ReadableArray options, ReadableArray extras) {
        super();
        this.fragment = fragment;
        this.callback = callback;
        this.itemIndex = itemIndex;
        this.quantity = quantity;
        this.options = options;
        this.extras = extras;
    }

    @Override
    public final void onFailure(Throwable t) {
        // Re-enables the bottom bar and dismisses progress before replying, so the cart is usable
        // again. The null reply completes the bridge request without a result.
        fragment.setBottomBarStatus(true);
        fragment.dismissProgress();
        this.callback.onSuccess(null);
        displayFailureMessage(fragment.getActivity(), null);
    }

    @Override
    public final void onResponse(Response<AddToCartResponse> response) {
        // A null response is handled like an unsuccessful one, but the response is still passed to
        // displayFailureMessage.
        if (response != null && response.isSuccessful()) {
            AddToCartResponse body = response.body();
            // The body may be null; it is passed on without a check.
            CartFragment.handleUpdateCartItemResponse(this.fragment, body, this.callback,
                    this.itemIndex, this.quantity, options, extras);
        } else {
            fragment.setBottomBarStatus(true);
            fragment.dismissProgress();
            this.callback.onSuccess(null);
            displayFailureMessage(fragment.getActivity(), response);
        }
    }
}
