/*
 * Declares Retrofit endpoints for order cancellation info and items, cancelling items, and listing
 * orders and order details.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.MyOrderDetailsResponse;
import in.zennobex.android.api.response.MyOrdersResponse;
import in.zennobex.android.api.response.OrderCancelInfoResponse;
import in.zennobex.android.api.response.OrderCancelResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface OrdersApi {
	/**
	 * cancelInfo and cancelItems take the same long id and parse into the same response type; only
	 * the final path segment differs.
	 */
	@GET("order/{orderId}/cancelInfo")
	Call<OrderCancelInfoResponse> getOrderCancelInfo(@Path("orderId") long orderId);

	@GET("order/{orderId}/cancelItems")
	Call<OrderCancelInfoResponse> getOrderCancelItems(@Path("orderId") long orderId);

	@POST("order/cancel")
	Call<OrderCancelResponse> cancelOrderItem(@Body Map<String, Object> params);

	@GET("orders/v4")
	Call<MyOrdersResponse> getOrdersForGuest(@QueryMap Map<String, Object> queryParams);

	/**
	 * Unlike the cancel calls, the order id here is a String, and the query map is typed String to
	 * String instead of String to Object.
	 */
	@GET("order/v7/{orderId}")
	Call<MyOrderDetailsResponse> getOrderDetailsForGuest(@Path("orderId") String orderId, @QueryMap Map<String, String> queryParams);
}
