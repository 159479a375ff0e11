/*
 * Fetches the confirmation details of one order by id with a suspend call; a non-2xx status comes
 * back inside the Response.
 */
package `in`.zennobex.android.hscheckout.data.remote

import `in`.zennobex.android.hscheckout.domain.model.OrderConfirmationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

internal interface CustomerInfoService {
    @GET("v2/checkout/{orderId}/confirmation")
    suspend fun getOrderConfirmation(
        @Path("orderId") orderId: Long
    ): Response<OrderConfirmationResponse>
}
