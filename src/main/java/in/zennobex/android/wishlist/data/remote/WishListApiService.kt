/*
 * Declares the Retrofit endpoints for adding a product to the wishlist and deleting a wishlist
 * entry; both suspend and return the raw Response, so callers check status and body themselves.
 */
package `in`.zennobex.android.wishlist.data.remote

import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.wishlist.data.model.WishListRequest
import `in`.zennobex.android.wishlist.data.model.WishListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface WishListApiService {

    @POST("wishlist")
    suspend fun wishListProduct(@Body request: WishListRequest): Response<WishListResponse>

    /**
     * The string argument is placed into the {wishlistId} path segment of the URL.
     */
    @DELETE("wishlist/{wishlistId}")
    suspend fun removeFromWishList(@Path("wishlistId") warehouseId: String): Response<BaseResponse>
}
