/*
 * Adds a product to the wishlist. It builds a WishListRequest from the arguments and the stored
 * attribution data, then sends it through the repository on the IO dispatcher. A Success is passed
 * on only when its response reports isSuccessful(); any other Success becomes an ApiError.
 */
package `in`.zennobex.android.wishlist.domain.usecase

import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.wishlist.data.model.WishListRequest
import `in`.zennobex.android.wishlist.data.model.WishListResponse
import `in`.zennobex.android.wishlist.domain.repository.WishListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WishListUseCase(private val wishListRepository: WishListRepository) {
	suspend operator fun invoke(
		productId: String,
		quantity: Int,
		source: String
	): UiResult<WishListResponse> = withContext(Dispatchers.IO) {
		// Attribution is read from AppPreferences at call time, so each request carries whatever
		// value is stored at that moment.
		val request = WishListRequest(
			productId = productId,
			price = quantity,
			attribution = AppPreferences.attributionData,
			sku = source
		)
		wishListRepository.wishListProduct(request).let { result ->
			if (result is UiResult.Success) {
				// A delivered response that reports failure is treated as an API error
				result.data?.let { response ->
					if (response.isSuccessful()) {
						return@withContext result
					}
				}
				// Reached when data is null or its isSuccessful() is false. The repository's
				// message is kept, so callers can still show the server's text.
				return@withContext UiResult.Error(NetworkError.ApiError, result.message)
			}
			result
		}
	}
}
