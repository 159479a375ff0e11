/*
 * Declares Retrofit endpoints for starting a return, fetching refund credit details, the return
 * tags policy, and typed refund info for an order.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.OrderRefundInfo;
import in.zennobex.android.api.response.OrderReturnResponse;
import in.zennobex.android.api.response.ReturnTagPolicyResponse;
import in.zennobex.android.model.ReturnRefundResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderReturnApi {
	@POST("order/v3/return")
	Call<OrderReturnResponse> returnRefundPostRequest(@Body Map<String, Object> params);

	@POST("order/refundCredit")
	Call<ReturnRefundResponse> getItemReturnRefund(@Body Map<String, Object> params);

	@GET("returntagspolicy")
	Call<ReturnTagPolicyResponse> returnTagsPolicy();

	/**
	 * Both type and orderId fill path segments. Example: type "x" and orderId 42 give
	 * v1/x/42/refund, and the map is sent as the body.
	 */
	@POST("v1/{type}/{orderId}/refund")
	Call<OrderRefundInfo> getRefundInfo(@Path("type") String type,
	                              @Path("orderId") long orderId,
	                              @Body Map<String, Object> body);
}
