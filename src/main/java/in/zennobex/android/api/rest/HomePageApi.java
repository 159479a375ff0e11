/*
 * Declares Retrofit endpoints for home page content, boutique listings and the app config. Most
 * take a map whose entries are each sent as a query parameter. All but the last return a Call that
 * does nothing until it is executed or enqueued.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.AppConfigResponse;
import in.zennobex.android.api.response.BoutiquesListingResponse;
import in.zennobex.android.api.response.HomePageResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface HomePageApi {

    @GET("page/v7")
    Call<HomePageResponse> getHomePage(@QueryMap Map<String, Object> queryParams);

    @GET("collections/v2")
    Call<BoutiquesListingResponse> getCustomerCollections(@QueryMap Map<String, Object> queryParams);

    @GET("ending-soon/list/v2")
    Call<BoutiquesListingResponse> getEndingSoonBoutiques(@QueryMap Map<String, Object> queryParams);

    @GET("coming-soon/list/v2")
    Call<BoutiquesListingResponse> getUpcomingBoutiques(@QueryMap Map<String, Object> queryParams);

    @GET("customTiles/v2")
    Call<BoutiquesListingResponse> getCustomTilesBoutiques(@QueryMap Map<String, Object> queryParams);

    /**
     * The whole boutiqueIds string is URL-encoded into a single path segment.
     */
    @GET("boutiques/action/{boutiqueIds}/v2")
    Call<BoutiquesListingResponse> getBoutiquesTile(@Path("boutiqueIds") String boutiqueIds);

    /**
     * Returns an RxJava Single instead of a Call, which relies on an RxJava call adapter being
     * registered on the Retrofit instance.
     */
    @GET("v1/app-config")
    Single<AppConfigResponse> getHardUpdate();
}
