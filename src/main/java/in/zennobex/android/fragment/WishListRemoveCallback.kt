/*
 * Completes a remove-from-wishlist request for one product row of ProductAttributeListFragment,
 * mirroring WishListAddCallback. On success, the row is marked as not wishlisted, the shared
 * WishlistCounter is decremented and an analytics event is sent. On an unsuccessful reply or a
 * failure, the row is set back to wishlisted with its existing wishlistId. A fixed snackbar
 * message appears only while the fragment is attached.
 */
package `in`.zennobex.android.fragment

import `in`.zennobex.android.api.model.ProductPlp
import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.components.util.WishlistCounter
import `in`.zennobex.android.analytics.AnalyticsHelper
import retrofit2.Response

class WishListRemoveCallback(val fragment: ProductAttributeListFragment, val position: Int, val product: ProductPlp) : HSRetrofitCallback<ActionResponse>() {
    override fun onResponse(response: Response<ActionResponse?>?) {
        // A null reply counts as failure. Unlike the add callback, a successful status with no
        // body still counts as success.
        if (response?.isSuccessful == true) {
            fragment.attributesAdapter.updateWishlistState(position = position, wishlistId = product.wishlistId, isWishlisted = false)
            // Only quantities 1 through 3 give "Yes". For example, quantity 2 gives "Yes", while 0
            // or 4 gives "No".
            val isOutOfStock = if ((product.quantity in 1..3)) "Yes" else "No"
            WishlistCounter.decrement()
            AnalyticsHelper.trackProductRemovedFromWishlist(
                "PDP",
                product.id,
                product.categoryName,
                product.subCategoryName,
                product.brandName,
                isOutOfStock,
                null
            )
        } else {
            // Restores the wishlisted state the row had before the tap.
            fragment.attributesAdapter.updateWishlistState(position = position, wishlistId = product.wishlistId, isWishlisted = true)
            fragment.activity?.let { activity ->
                if (fragment.isAdded) {
                    ToastUtils.showSnackbarIfAllowed(activity, 2, "Item not removed from Wishlist. Please try again.")
                }
            }
        }
    }

    /**
     * A transport failure takes the same restore path as an unsuccessful reply.
     */
    override fun onFailure(t: Throwable) {
        fragment.attributesAdapter.updateWishlistState(position = position, wishlistId = product.wishlistId, isWishlisted = true)
        fragment.activity?.let { activity ->
            if (fragment.isAdded) {
                ToastUtils.showSnackbarIfAllowed(activity, 2, "Item not removed from Wishlist. Please try again.")
            }
        }
    }
}
