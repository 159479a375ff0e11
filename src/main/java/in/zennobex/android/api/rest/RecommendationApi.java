/*
 * Declares Retrofit endpoints for product, collaborative, boutique and section recommendations,
 * plus two calls to URLs chosen at runtime.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.CartRecommendProductDetailResponse;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.api.response.RecommendBoutiqueResponse;
import in.zennobex.android.api.response.RecommendationSectionResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RecommendationApi {
	@GET("reco/product/{id}")
	Call<ProductRecommendationResponse> getProductRecommendations(@Path("id") int id, @QueryMap Map<String, Object> queryParams);

	@GET("reco/collaborative/product/{id}")
	Call<ProductRecommendationResponse> getCollaborativeProductRecommendations(@Path("id") int id);

	@GET("reco/boutique/{id}")
	Call<RecommendBoutiqueResponse> getBoutiqueRecommendations(@Path("id") String id);

	@GET()
	Call<CartRecommendProductDetailResponse> getCartRecommendProductDetailResponse(@Url String url);

	/**
	 * Same mechanism as the method above; the two differ only in the response type the body is
	 * parsed into.
	 */
	@GET()
	Call<ProductRecommendationResponse> getPdpRecommendProductDetailResponse(@Url String url);

	/**
	 * productIds travels as one query parameter holding a single string.
	 */
	@GET("reco/sections/{screenName}")
	Call<RecommendationSectionResponse> getRecommendationSectionResponse(@Path("screenName") String screen, @Query("productIds") String productIds);
}
