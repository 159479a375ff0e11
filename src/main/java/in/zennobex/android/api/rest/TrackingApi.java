/*
 * Declares one POST that sends a map of tracking data as the request body to track/json.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.ActionResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrackingApi {
	@POST("track/json")
	Call<ActionResponse> postTrackingData(@Body Map<String, Object> params);
}
