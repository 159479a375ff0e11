/*
 * Declares Retrofit endpoints for experiment info, the launch ping, search resources, feature
 * cards and posting channel attribution data.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.model.FeatureCard;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.domain.model.extras.SearchResourcesResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ResourcesApi {
	@GET("experimentinfo")
	Call<ActionResponse> getABTestInformation();

	@GET("launch")
	Call<ActionResponse> appLaunched();

	@GET("resources")
	Call<SearchResourcesResponse> getSearchResources(@QueryMap Map<String, Object> queryParams);

	@GET("featureCards")
	Call<FeatureCard> getFeatureCard();

	/**
	 * The attribution map is sent as the POST body; the other calls here are GETs.
	 */
	@POST("utm-info")
	Call<ActionResponse> sendChannelAttribution(@Body Map<String, Object> params);
}
