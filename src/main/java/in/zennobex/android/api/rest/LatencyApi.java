/*
 * Declares one GET to the latency check path, with each map entry sent as a query parameter.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.LatencyCheckResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface LatencyApi {
	@GET("latencycheck")
	Call<LatencyCheckResponse> checkLatency(@QueryMap Map<String, Object> queryParams);
}
