/*
 * Declares the returns calls: one fetches a sample invoice, and one verifies an invoice code sent
 * as a string map body.
 */
package `in`.zennobex.android.data.remote

import `in`.zennobex.android.data.model.SampleInvoiceDTO
import `in`.zennobex.android.data.model.VerifyReturnDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReturnsApiService {

    @GET("order/sampleinvoice")
    suspend fun getSampleInvoice(): Response<SampleInvoiceDTO>

    @POST("order/invoicecode/verify")
    suspend fun verifyInvoiceCode(@Body params: Map<String, String>): Response<VerifyReturnDTO>
}
