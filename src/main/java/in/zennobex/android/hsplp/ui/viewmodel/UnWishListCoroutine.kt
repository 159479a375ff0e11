/*
 * Removes a product from the wishlist by its wishlist id on the IO dispatcher and reports success
 * or failure through a callback.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductListViewModel.unWishList(
  product: ListItemProduct,
  onResult: (isSuccessful: Boolean) -> Unit,
) {
  val result = withContext(Dispatchers.IO) {
    removeFromWishlistUseCase.invoke(product.wishlistId.toString())
  }
  when (result) {
    is UiResult.Success -> {
      // The callback runs before the removal is tracked, and only a successful removal is tracked.
      onResult(true)
      plpAnalytics.trackWishlistRemove(product)
    }
    else -> onResult(false)
  }
}
