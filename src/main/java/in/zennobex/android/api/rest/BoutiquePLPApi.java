/*
 * Retrofit API for a brand's favourite state and boutique reminders. The one path my/brands/{id}
 * serves three verbs: GET reads whether the brand is a favourite, POST adds it and DELETE removes
 * it. Reminders are asymmetric: setting one sends a JSON body map, while clearing one needs only
 * the sale plan id in the path.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.IsFavouriteBrandResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BoutiquePLPApi {

    @GET("my/brands/{id}")
    Call<IsFavouriteBrandResponse> getFavoriteBrandState(@Path("id") int brandId);

    @POST("my/brands/{id}")
    Call<ActionResponse> favoriteBrand(@Path("id") int brandId);

    @DELETE("my/brands/{id}")
    Call<ActionResponse> unFavoriteBrand(@Path("id") int brandId);

    /**
     * Map entries are serialized as the JSON request body by the Retrofit converter.
     */
    @POST("my/reminder")
    Call<ActionResponse> setBoutiqueReminder(@Body Map<String, Object> parameters);

    @DELETE("my/reminder/{id}")
    Call<ActionResponse> unsetBoutiqueReminder(@Path("id") int salePlanId);
}
