package in.zennobex.android.fragment;

import net.mischneider.MSREventBridgeReceiverCallback;
import androidx.lifecycle.Lifecycle;

import in.zennobex.android.R;
import in.zennobex.android.api.response.WishListResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.components.toast.ToastUtils;

import net.mischneider.MSREventBridgeModule;

import retrofit2.Response;

/**
 * Retrofit callback for a wishlist request made from the cart fragment, carrying the bridge reply
 * callback and an item index. Nothing runs once the activity is gone or finishing. A successful
 * response goes to CartFragment.handleWishlistItemResponse. An unsuccessful response and a network
 * failure both re-enable the bottom bar, dismiss progress, answer the bridge with null and may
 * show the wishlist_not_done snackbar.
 */
public final class WishListCallback extends HSRetrofitCallback<WishListResponse> {
    public final CartFragment fragment;

    public final net.mischneider.MSREventBridgeReceiverCallback bridgeCallback;

    public final int index;

    public WishListCallback(CartFragment fragment,
                            net.mischneider.MSREventBridgeReceiverCallback bridgeCallback,
                            int index) {
        this.fragment = fragment;
        this.bridgeCallback = bridgeCallback;
        this.index = index;
    }

    @Override
    public void onResponse(Response<WishListResponse> response) {
        // Checked first, since both paths below call into the activity.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }

        if (response == null || !response.isSuccessful()) {
            fragment.setBottomBarStatus(true);
            fragment.dismissProgress();
            bridgeCallback.onSuccess(null);

            // The snackbar appears only while the activity is at least resumed and the fragment is
            // visible; otherwise the failure passes without a message.
            if (fragment.getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && fragment.isVisible()) {
                ToastUtils.showSnackbarIfAllowed(fragment.getContext(), 2, fragment.getActivity().getString(R.string.wishlist_not_done));
            }
            return;
        }

        WishListResponse wishListResponse = response.body();
        CartFragment.handleWishlistItemResponse(fragment, wishListResponse, bridgeCallback, index);

    }

    @Override
    public void onFailure(Throwable th) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }

        fragment.setBottomBarStatus(true);
        fragment.dismissProgress();
        bridgeCallback.onSuccess(null);

        if (fragment.getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && fragment.isVisible()) {
            ToastUtils.showSnackbarIfAllowed(fragment.getContext(), 2, fragment.getActivity().getString(R.string.wishlist_not_done));
        }
    }
}
