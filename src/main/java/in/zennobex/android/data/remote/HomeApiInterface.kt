/*
 * Defines the one home page call, which sends the caller's map as query parameters.
 */
package `in`.zennobex.android.data.remote

import `in`.zennobex.android.api.response.HomePageResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface HomeApiInterface {

    @GET("page/v8")
    suspend fun getComponents(@QueryMap map: Map<String, String>): Response<HomePageResponse>
}
