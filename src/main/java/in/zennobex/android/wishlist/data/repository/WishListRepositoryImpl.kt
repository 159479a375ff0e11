/*
 * Turns the two wishlist API calls into UiResult values for the domain layer. Each method maps an
 * HTTP response in three ways: a successful status with a body becomes Success, unless that body
 * is an ActionResult reporting failure. A failed status or a missing body becomes an ApiError,
 * with its message taken from the error body or the HTTP status. An exception becomes a connection
 * or other error. Both methods follow the same steps.
 */
package `in`.zennobex.android.wishlist.data.repository

import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.components.base.BaseRepository
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.wishlist.data.model.WishListRequest
import `in`.zennobex.android.wishlist.data.model.WishListResponse
import `in`.zennobex.android.wishlist.data.remote.WishListApiService
import `in`.zennobex.android.wishlist.domain.repository.WishListRepository
import java.net.UnknownHostException

internal class WishListRepositoryImpl(private val apiService: WishListApiService) :
	BaseRepository(),
	WishListRepository {

	override suspend fun wishListProduct(request: WishListRequest): UiResult<WishListResponse> {
		try {
			val response = apiService.wishListProduct(request)
			val body = response.body()
			// A successful status with a null body goes to the else branch, so it is reported as
			// an ApiError rather than a Success with no data.
			if (response.isSuccessful && body != null) {
				val errorMessage = if (body is ActionResult<*>) {
					body.message
				} else {
					body.message
				}
				// An ActionResult whose isSuccess() is false becomes an Error even though the HTTP
				// call succeeded, and it keeps the body's message.
				if (body is ActionResult<*> && !body.isSuccess()) {
					return UiResult.Error(NetworkError.ApiError, errorMessage)
				}
				return UiResult.Success(body, errorMessage)
			} else {
				// Failed responses carry an ActionResult describing the error
				val errorBody: ActionResult<*>? =
					runCatching { gson.fromJson(response.errorBody()?.string(), ActionResult::class.java) }.getOrNull()
				// Because of runCatching, a missing or unparseable error body yields null instead
				// of throwing. A null or empty message then falls back to the HTTP reason phrase,
				// e.g. "Not Found" for a 404.
				val errorMessage: String = if (errorBody?.message.isNullOrEmpty()) {
					response.message()
				} else {
					errorBody?.message.toString()
				}
				return UiResult.Error(NetworkError.ApiError, errorMessage)
			}
		} catch (ex: Exception) {
			// An unresolvable host, typical when the device is offline, becomes ConnectionError.
			// Any other exception, including errors from reading the body, becomes OtherError.
			// Either way ex.message, which may be null, is the message.
			return if (ex is UnknownHostException) {
				val message = ex.message
				UiResult.Error(NetworkError.ConnectionError(ex), message)
			} else {
				val message = ex.message
				UiResult.Error(NetworkError.OtherError(ex), message)
			}
		}
	}

	/**
	 * Applies the same response, error-body and exception mapping as wishListProduct to the delete
	 * call.
	 */
	override suspend fun removeProduct(wishListId: String): UiResult<BaseResponse> {
		try {
			val response = apiService.removeFromWishList(wishListId)
			val body = response.body()
			if (response.isSuccessful && body != null) {
				val errorMessage = if (body is ActionResult<*>) {
					body.message
				} else {
					body.message
				}
				if (body is ActionResult<*> && !body.isSuccess()) {
					return UiResult.Error(NetworkError.ApiError, errorMessage)
				}
				return UiResult.Success(body, errorMessage)
			} else {
				// Failed responses carry an ActionResult describing the error
				val errorBody: ActionResult<*>? =
					runCatching { gson.fromJson(response.errorBody()?.string(), ActionResult::class.java) }.getOrNull()
				val errorMessage: String = if (errorBody?.message.isNullOrEmpty()) {
					response.message()
				} else {
					errorBody?.message.toString()
				}
				return UiResult.Error(NetworkError.ApiError, errorMessage)
			}
		} catch (ex: Exception) {
			return if (ex is UnknownHostException) {
				val message = ex.message
				UiResult.Error(NetworkError.ConnectionError(ex), message)
			} else {
				val message = ex.message
				UiResult.Error(NetworkError.OtherError(ex), message)
			}
		}
	}
}
