/*
 * Adds a product to the wishlist and reports the result through callback. It passes true with the
 * new item id only when the use case returns Success whose data is a WishListResponse carrying an
 * id. Any other result, or an exception while reading that data, gives false and null.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.common.helper.orZero
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct
import `in`.zennobex.android.wishlist.data.model.WishListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductListViewModel.wishlistAdd(
    product: ListItemProduct,
    callback: (isSuccess: Boolean, wishlistItemId: Int?) -> Unit
) {
    // The use case runs on the IO dispatcher, and withContext then resumes in the caller's
    // context, so the callback and the analytics call run there.
    val response = withContext(Dispatchers.IO) {
        addToWishListUseCase.invoke(
            product.id.toString(),
            product.retailPrice?.toInt().orZero(),
            product.sku.orEmpty()
        )
    }

    when (response) {
        is UiResult.Success -> {
            try {
                val data = response.data as? WishListResponse
                val wishlistItemId = data?.wishlistItemId?.toInt()

                if (wishlistItemId != null) {
                    callback(true, wishlistItemId)
                    plpAnalytics.trackWishlistAdd(product)
                } else {
                    callback(false, null)
                }
            } catch (e: Exception) {
                callback(false, null)
            }
        }

        else -> {
            callback(false, null)
        }
    }
}
