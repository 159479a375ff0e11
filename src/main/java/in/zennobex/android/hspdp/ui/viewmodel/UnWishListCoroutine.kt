/*
 * Asks the remove use case to drop a wish list entry by its id, passing an empty string when the
 * id is null, and on success clears the entry before handing it to the callback.
 */
package `in`.zennobex.android.hspdp.ui.viewmodel

import `in`.zennobex.android.common.model.carousel.WishList
import `in`.zennobex.android.components.base.UiResult

internal suspend fun ProductDetailViewModel.unWishList(
    wishList: WishList,
    onUnWishListed: ((WishList) -> Unit),
) {
    // Remove product from wish list
    val result = removeWishListUseCase(wishList.id ?: "")

    // Any non-success result leaves the entry unchanged and skips the callback.
    if (result is UiResult.Success) {
        // unWishList info from products
        wishList.id = null
        wishList.status = false

        onUnWishListed.invoke(wishList)
    }
}
