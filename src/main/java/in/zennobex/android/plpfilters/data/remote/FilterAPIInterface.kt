/*
 * Declares two Retrofit GET endpoints, filter and products/pincode. Each one turns its map entries
 * into URL query parameters and returns the raw Retrofit Response for the caller to inspect.
 */
package `in`.zennobex.android.plpfilters.data.remote

import `in`.zennobex.android.plpfilters.domain.model.PinCodeCheckResponse
import `in`.zennobex.android.plpfilters.domain.model.PlpFilter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface FilterAPIInterface {
    @GET("filter")
    suspend fun getFilters(@QueryMap requestBody: Map<String, @JvmSuppressWildcards Any>): Response<PlpFilter>

    @GET("products/pincode")
    fun getPinCodeEdd(@QueryMap requestBody: Map<String, @JvmSuppressWildcards Any>): Response<PinCodeCheckResponse>
}
