/*
 * Declares the Retrofit endpoints behind the cart screen: loading and merging the cart, changing
 * or removing an item by SKU, choosing a delivery address, buy-now checkout, moving items to the
 * wishlist, removing a promo code and switching to a higher SKU. Each call is a suspend function
 * returning Retrofit's Response, so non-2xx replies come back as values the caller must check
 * instead of being thrown.
 */
package `in`.zennobex.android.hscart.data.remote

import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hscart.data.model.CartDto
import `in`.zennobex.android.hscheckout.data.model.BuyNowResponse
import `in`.zennobex.android.hscheckout.domain.model.AddressResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ShoppingCartService {

    /**
     * Each map entry becomes a query parameter, and an empty map requests the bare path.
     */
    @GET("shopping-cart/v5")
    suspend fun getCart(@QueryMap params: Map<String, String>): Response<CartDto>

    @POST("shopping-cart/merge")
    suspend fun mergeUserCart(): Response<BaseResponse>

    @PUT("delivery/selectAddress/{addressId}")
    suspend fun selectAddress(@Path("addressId") addressId: String): Response<AddressResponse>

    /**
     * The sku is substituted into the path, and the map is serialized as the request body.
     */
    @PUT("shopping-cart/v2/{sku}")
    suspend fun updateCartItem(@Path("sku") sku: String?, @Body jsonObj: Map<String, String>): Response<BaseResponse>

    @DELETE("shopping-cart/v2/{sku}")
    suspend fun removeCartItem(@Path("sku") sku: String): Response<BaseResponse>

    @GET("checkout/buy-now/v4")
    suspend fun orderNow(): Response<BuyNowResponse>

    @PUT("wishlist/move-to-wishlist")
    suspend fun moveToWishListFromCart(@Body jsonObj: Map<String, String>): Response<BaseResponse>

    @DELETE("promotion/v2")
    suspend fun removePromoCode(@QueryMap params: Map<String, String>): Response<BaseResponse>

    @PUT("shopping-cart/update-higher-sku")
    suspend fun updateToHigherSku(@Body jsonObj: Map<String, String>): Response<BaseResponse>
}
