/*
 * Declares two Retrofit GET calls for product listings and returns raw Responses for the caller to
 * check.
 */
package `in`.zennobex.android.hsplp.data.remote

import `in`.zennobex.android.hsplp.data.model.ListingDataDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

internal interface ListingApiInterface {

    /**
     * Each map entry becomes one query parameter.
     */
    @GET("search/product/v4")
    suspend fun getProductsListing(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ListingDataDTO>

    @GET("products/v5")
    suspend fun getPlpProducts(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ListingDataDTO?>
}
