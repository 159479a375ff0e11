package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.CollectionsCarouselResponse;
import in.zennobex.android.api.response.ProductCarouselResponse;
import in.zennobex.android.api.response.ProductRecommendationResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit API for home page carousels: boutique collections and product carousels are filtered by
 * query parameters, and the product recommendation call takes none.
 */
public interface CarouselApi {

    @GET("carousel/boutiques")
    Call<CollectionsCarouselResponse> getCollectionsCarousel(@QueryMap Map<String, Object> parameters);

    @GET("carousel/products")
    Call<ProductCarouselResponse> getProductCarousel(@QueryMap Map<String, Object> parameters);

    @GET("reco/homepage/product")
    Call<ProductRecommendationResponse> getHomePageRecommendation();

}
