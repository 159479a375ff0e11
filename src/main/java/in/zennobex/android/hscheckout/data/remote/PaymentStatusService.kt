/*
 * Payment-status lookup that returns a Call, for code outside coroutines, which runs it with
 * execute() or enqueue().
 */
package `in`.zennobex.android.hscheckout.data.remote

import `in`.zennobex.android.hscheckout.data.model.PaymentStatusResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface PaymentStatusService {
    @GET("v1/{orderId}/payment-status")
    fun checkOrderStatus(
        @Path("orderId") orderId: Long
    ): Call<PaymentStatusResponse>
}
