/*
 * Declares the Retrofit calls for the shopping assistant: a POST that sends a GenieRequest as the
 * request body and a GET for metadata. Each returns the raw Response around an ActionResult
 * envelope.
 */
package `in`.zennobex.android.hsplp.data.remote

import `in`.zennobex.android.components.base.ActionResult
import `in`.zennobex.android.hsplp.data.model.GenieDataDTO
import `in`.zennobex.android.hsplp.data.model.GenieRequest
import `in`.zennobex.android.hsplp.data.model.MetadataDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface GenieApiInterface {
    @POST("v1/shopping/assistant")
    suspend fun getGenieData(@Body request: GenieRequest): Response<ActionResult<GenieDataDTO?>>

    /**
     * plpId becomes a query parameter on the metadata URL.
     */
    @GET("v1/shopping/assistant/metadata")
    suspend fun getGenieMetadata(
        @Query("plpId") plpId: Int
    ): Response<ActionResult<MetadataDTO?>>
}
