package in.zennobex.android.api.rest;

import in.zennobex.android.api.model.CloseTileParameters;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.BoutiqueResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit API for listing boutiques by feed: boutiques, browse, coming soon, ending soon, custom
 * tiles and collections all return BoutiqueResponse, driven by a query map. Each map entry becomes
 * a URL query parameter, and Retrofit rejects a null key or value in a QueryMap with an
 * IllegalArgumentException when the call is built. Two calls differ: one fetches tiles by an id
 * string in the path, and one reports a closed tile with a JSON body.
 */
public interface BoutiquesApi {

    @GET("boutiques")
    Call<BoutiqueResponse> getBoutiques(@QueryMap Map<String, Object> parameters);

    @GET("browse")
    Call<BoutiqueResponse> getBrowseBoutiques(@QueryMap Map<String, Object> parameters);

    /**
     * The whole boutiqueIds string fills one path segment and is URL-encoded, since encoded is
     * left false, so a slash in it is escaped and does not add a segment.
     */
    @GET("boutiques/action/{boutiqueIds}")
    Call<BoutiqueResponse> getBoutiquesTile(@Path("boutiqueIds") String boutiqueIds);

    @GET("coming-soon/list")
    Call<BoutiqueResponse> getUpcomingBoutiques(@QueryMap Map<String, Object> parameters);

    @GET("ending-soon/list")
    Call<BoutiqueResponse> getEndingSoonBoutiques(@QueryMap Map<String, Object> parameters);

    @GET("customTiles")
    Call<BoutiqueResponse> getCustomTilesBoutiques(@QueryMap Map<String, Object> parameters);

    @GET("collections")
    Call<BoutiqueResponse> getCustomerCollections(@QueryMap Map<String, Object> parameters);

    /**
     * CloseTileParameters is sent as the JSON body.
     */
    @POST("tile/close")
    Call<ActionResponse> tileClosed(@Body CloseTileParameters parameters);
}
