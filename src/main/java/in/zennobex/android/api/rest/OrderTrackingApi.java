/*
 * Declares one GET for an order item's tracking detail, with the id passed as a string into the
 * path.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.OrderTrackingResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OrderTrackingApi {
	@GET("track/v3/detail/{orderItemId}")
	Call<OrderTrackingResponse> getNewOrderTracking(@Path("orderItemId") String orderItemId);
}
