/*
 * Declares a GET for a sample invoice and a POST that verifies an invoice code sent in the body
 * map.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.ReturnsInvoiceResponse;
import in.zennobex.android.api.response.VerifyReturnCodeResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ReturnOrderApi {

	@GET("order/sampleinvoice")
	Call<ReturnsInvoiceResponse> getInvoiceDetails();

	@POST("order/invoicecode/verify")
	Call<VerifyReturnCodeResponse> verifyInvoiceCode(@Body Map<String, Object> params);
}
