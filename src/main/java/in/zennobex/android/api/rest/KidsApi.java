/*
 * Declares Retrofit calls to list, save or update, and delete questionnaire entries.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.KidsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface KidsApi {
	@GET("questionnaire/list")
	Call<KidsResponse> getKidsList();

	/**
	 * One POST covers both create and update, with the map serialized as the request body.
	 */
	@POST("questionnaire/save-and-update")
	Call<ActionResponse> saveUpdateKid(@Body Map<String, Object> body);

	/**
	 * The int id is written into the path as decimal text.
	 */
	@DELETE("questionnaire/delete/{kidId}")
	Call<ActionResponse> deleteKids(@Path("kidId") int kidId);
}
