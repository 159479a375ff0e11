/*
 * Runs wishlist removal on the IO dispatcher and adds a stricter check to the repository's result.
 * A Success is returned only when its data is present and isSuccessful() is true. Errors from the
 * repository pass through unchanged.
 */
package `in`.zennobex.android.wishlist.domain.usecase

import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.wishlist.domain.repository.WishListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveWishListUseCase(private val wishListRepository: WishListRepository) {
	suspend operator fun invoke(wishListId: String): UiResult<BaseResponse> = withContext(Dispatchers.IO) {
		wishListRepository.removeProduct(wishListId).let { result ->
			if (result is UiResult.Success) {
				// A delivered response that reports failure is treated as an API error
				result.data?.let { response ->
					if (response.isSuccessful()) {
						return@withContext result
					}
				}
				// Reached when data is null or reports failure. The Success's message is kept as
				// the error message.
				return@withContext UiResult.Error(NetworkError.ApiError, result.message)
			}
			result
		}
	}
}
