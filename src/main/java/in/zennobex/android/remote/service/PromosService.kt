/*
 * Retrofit endpoints to list offers and to apply or remove a promo code on promotion/v2.
 */
package `in`.zennobex.android.remote.service

import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.domain.response.promos.PromoListResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PromosService {

    /**
     * Retrofit drops a null productId from the query string.
     */
    @GET("promotion/offer-list")
    fun getPromosList(@Query("fromLocation") fromLocation: String, @Query("productId") productId: Int?): Single<PromoListResponse>

    @POST("promotion/v2")
    fun applyPromoCode(@Body params: Map<String, String>): Single<BaseResponse>

    /**
     * The productId argument is sent under the query name promoCode.
     */
    @DELETE("promotion/v2")
    fun deleteFavoriteBrand(@Query("promoCode") productId: String): Single<BaseResponse>
}
