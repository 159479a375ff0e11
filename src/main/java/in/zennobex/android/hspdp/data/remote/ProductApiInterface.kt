/*
 * Declares the Retrofit endpoints behind the product detail screen: product detail, delivery-date
 * check by pin code, promotions, doorways, recommendations, cart add, buy-now and recently viewed
 * items. Every call is a suspend function that returns a Retrofit Response with a nullable body,
 * so callers check the status code and body themselves.
 */
package `in`.zennobex.android.hspdp.data.remote

import `in`.zennobex.android.common.model.carousel.Carousel
import `in`.zennobex.android.hspdp.data.model.AddToCartResponse
import `in`.zennobex.android.hspdp.data.model.PinCodeCheckDTO
import `in`.zennobex.android.hspdp.data.model.productdetail.ProductDetailDto
import `in`.zennobex.android.hspdp.domain.model.doorways.DoorWays
import `in`.zennobex.android.hspdp.domain.model.promo.Promos
import `in`.zennobex.android.hspdp.domain.model.recommendation.Recommendation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ProductApiInterface {

    @GET("v2/product/{productId}")
    suspend fun getProductDetail(@Path("productId") productId: String): Response<ProductDetailDto?>

    @GET("v2/product/{productId}/edd")
    suspend fun verifyPinCode(
        @Path("productId") productId: String,
        @Query("pincode") pinCode: String
    ): Response<PinCodeCheckDTO?>

    @GET("v2/promotion/offer-list/{productId}")
    suspend fun getProductPromos(
        @Path("productId") productId: String
    ): Response<Promos?>

    @GET("v3/doorway")
    suspend fun getDoorWays(
        @Query("itemId") productId: String,
        @Query("pageType") screenType: String
    ): Response<DoorWays?>

    /**
     * Takes the product id as an Int, unlike the other endpoints here, and appends each map entry
     * as an extra query parameter.
     */
    @GET("v1/reco/product/{productId}")
    suspend fun getProductRecommendations(
        @Path("productId") productId: Int,
        @QueryMap queryMap: Map<String, String>
    ): Response<Recommendation?>

    /**
     * The map goes out as the request body through whatever converter the Retrofit instance is
     * built with.
     */
    @POST("shopping-cart/add-product/v2")
    suspend fun addToCart(@Body body: Map<String, String>): Response<AddToCartResponse?>

    @POST("shopping-cart/instant-checkout")
    suspend fun buyNow(@Body body: Map<String, String>): Response<AddToCartResponse?>

    /**
     * The current product id is passed as excludedPid.
     */
    @GET("v1/recently-viewed")
    suspend fun getRecentlyViewedProducts(
        @Query("excludedPid") productId: String
    ): Response<Carousel?>
}
