/*
 * Declares one parameterless GET for onboarding gender and age list data.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.ITCResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ITCApi {
    @GET("onboarding/genderagelist")
    Call<ITCResponse> getITCData();
}
