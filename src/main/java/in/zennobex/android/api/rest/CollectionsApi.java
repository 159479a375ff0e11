package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.PLPCollectionsResponse;
import in.zennobex.android.api.response.ProductListResponse;
import in.zennobex.android.model.PDPViewAll;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit API for PLP collections: list a PLP's collections, then fetch products of one
 * collection by PLP id and collection id. The common call filters with query parameters only. The
 * view-all call uses PUT so it can send a PDPViewAll JSON body together with query parameters.
 */
public interface CollectionsApi {

    @GET("products/v1/{plpId}/collections")
    Call<PLPCollectionsResponse> getCollections(@Path("plpId") int plpId);

    @GET("products/v1/{plpId}/collections/{collectionId}/common")
    Call<ProductListResponse> getCommonCollections(@Path("plpId") int plpId,
                                                   @Path("collectionId") int collectionId,
                                                   @QueryMap Map<String, Object> parameter);

    /**
     * PUT here carries a PDPViewAll object as the JSON body, and the map adds query parameters to
     * the same request.
     */
    @PUT("products/v1/{plpId}/collections/{collectionId}/viewall")
    Call<ProductListResponse> getViewAllCollections(@Path("plpId") int plpId,
                                                    @Path("collectionId") int collectionId,
                                                    @Body PDPViewAll pdpViewAll,
                                                    @QueryMap Map<String, Object> parameters);
}
