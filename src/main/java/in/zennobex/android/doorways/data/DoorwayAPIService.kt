/*
 * Retrofit suspend declarations for the two doorway endpoints, v1 decoding into DoorWaysOld and v3
 * into DoorWays, both taking the same itemId and pageType query parameters.
 */
package `in`.zennobex.android.doorways.data

import `in`.zennobex.android.doorways.domain.model.DoorWays
import `in`.zennobex.android.doorways.domain.model.old.DoorWaysOld
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DoorwayAPIService {

    @GET("v1/doorway")
    suspend fun getDoorWaysV1(@Query("itemId") itemId: String, @Query("pageType") pageType: String): Response<DoorWaysOld>

    @GET("v3/doorway")
    suspend fun getDoorWaysV3(@Query("itemId") itemId: String, @Query("pageType") pageType: String): Response<DoorWays>
}
