/*
 * Declares Retrofit endpoints for account data: recently viewed boutiques and products, the brand
 * catalogue, favourite brands and account credits. Each method returns an unexecuted Call that the
 * caller must enqueue or execute, and each path resolves against the Retrofit base URL.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.model.RecentlyProduct;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.AllBrandsResponse;
import in.zennobex.android.api.response.BoutiqueResponse;
import in.zennobex.android.api.response.FavouriteBrandsResponse;
import in.zennobex.android.api.response.UserAccountResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface UserAccountApi {

    @GET("boutiques/viewlist")
    Call<BoutiqueResponse> getRecentlyViewedBoutiques();

    /**
     * Each map entry becomes a query parameter on the request, so an empty map sends none.
     */
    @GET("products/viewlist")
    Call<RecentlyProduct> getRecentlyViewedProducts(@QueryMap Map<String, Object> params);

    @GET("brands")
    Call<AllBrandsResponse> getAllBrands(@QueryMap Map<String, Object> queryMap);

    /**
     * Favouriting and unfavouriting share one path; only the HTTP verb, POST or DELETE, tells them
     * apart.
     */
    @POST("my/brands/{favBrandId}")
    Call<ActionResponse> favoriteBrand(@Path("favBrandId") int favoriteBrandId);

    @DELETE("my/brands/{favBrandId}")
    Call<ActionResponse> deleteFavoriteBrand(@Path("favBrandId") int favoriteBrandId);

    @GET("my/brands")
    Call<FavouriteBrandsResponse> getFavoriteBrands();

    @GET("myaccount")
    Call<UserAccountResponse> getUserCredits();

}
