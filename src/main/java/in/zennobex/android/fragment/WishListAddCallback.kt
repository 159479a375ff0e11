/*
 * Completes an add-to-wishlist request started from one product row of
 * ProductAttributeListFragment. The position and product are the ones captured when the icon was
 * tapped. On success, the row is marked as wishlisted, the shared WishlistCounter is incremented
 * and an analytics event is sent. On an unsuccessful reply or a failure, the row is reset to not
 * wishlisted. A snackbar is shown only if the fragment is still attached.
 */
package `in`.zennobex.android.fragment

import `in`.zennobex.android.R
import `in`.zennobex.android.api.model.ProductPlp
import `in`.zennobex.android.api.response.WishListResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.components.util.WishlistCounter
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.db.AppPreferences
import retrofit2.Response

class WishListAddCallback(val fragment: ProductAttributeListFragment, val position: Int, val product: ProductPlp) : HSRetrofitCallback<WishListResponse>() {
    override fun onResponse(response: Response<WishListResponse>) {
        // Success needs both a body and a successful status code. A successful reply with no body
        // counts as failure.
        if (response.body() != null && response.isSuccessful) {
            // The wishlistId comes from the product captured at tap time; the reply body is not
            // read for a new id.
            fragment.attributesAdapter.updateWishlistState(position = position, wishlistId = product.wishlistId, isWishlisted = true)
            WishlistCounter.increment()
            // The arguments are positional. Literal nulls, zeros and false fill the fields this
            // list screen does not supply. The source is reported as "PDP" and the trigger as
            // "Wishlist button". regularPrice is converted to Double, and isPresale and onSale
            // become booleans by comparing them with 1.
            AnalyticsHelper.trackProductAddedToWishlist(
                "PDP",
                product.id,
                product.sku,
                product.retailPrice,
                product.regularPrice.toDouble(),
                null,
                0,
                0.0,
                null,
                0,
                product.name,
                product.categoryName,
                product.subCategoryName,
                product.productTypeName,
                product.brandName,
                null,
                0,
                0,
                product.isPresale == 1,
                product.onSale == 1,
                null,
                null,
                null,
                null,
                null,
                product.merchType,
                null,
                0,
                null,
                AppPreferences.getUserType(),
                0,
                false,
                "Wishlist button",
                product.largeImg,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                "",
                null,
                null
            )
        } else {
            fragment.attributesAdapter.updateWishlistState(position = position, wishlistId = product.wishlistId, isWishlisted = false)
            // activity is null once the fragment is detached. The isAdded check matters because
            // getString needs an attached fragment and throws otherwise.
            fragment.activity?.let { activity ->
                if (fragment.isAdded) {
                    ToastUtils.showSnackbarIfAllowed(activity, 2, fragment.getString(R.string.wishlist_not_done))
                }
            }
        }
    }

    /**
     * A transport failure resets the row exactly as an unsuccessful reply does.
     */
    override fun onFailure(t: Throwable) {
        fragment.attributesAdapter.updateWishlistState(position = position, wishlistId = product.wishlistId, isWishlisted = false)
        fragment.activity?.let { activity ->
            if (fragment.isAdded) {
                ToastUtils.showSnackbarIfAllowed(activity, 2, fragment.getString(R.string.wishlist_not_done))
            }
        }
    }
}
