/*
 * Adds a product to the wish list through the use case, sending a null variant id as an empty
 * string. On success with a returned item id, it stores that id on the given entry, marks it
 * wished and passes it to the callback.
 */
package `in`.zennobex.android.hspdp.ui.viewmodel

import `in`.zennobex.android.common.model.carousel.WishList
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.wishlist.data.model.WishListResponse

internal suspend fun ProductDetailViewModel.wishList(
    productId: String,
    quantity: Int,
    variantId: String?,
    wishListDetail: WishList,
    onWishListed: ((WishList) -> Unit),
) {
    // Add product to wish list
    val result = wishListUseCase(productId, quantity, variantId.orEmpty())

    // Process result
    if (result is UiResult.Success) {
        val wishlistData: WishListResponse? = result.data
        // A success without an item id leaves the entry untouched and never calls the callback.
        if (wishlistData?.wishlistItemId != null) {
            wishListDetail.id = wishlistData?.wishlistItemId ?: ""
            wishListDetail.status = true

            onWishListed.invoke(wishListDetail)
        }
    }
}
