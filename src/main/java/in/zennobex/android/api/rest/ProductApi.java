/*
 * Declares Retrofit endpoints for product detail, size chart, recommendation attributes,
 * promotions, adding to the wishlist, and doorway data.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.ProductAttributesListResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.response.PromoDetailResponse;
import in.zennobex.android.api.response.SizeChartResponse;
import in.zennobex.android.doorways.domain.model.old.DoorWaysOld;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProductApi {
	@GET("product/{productId}")
	Call<ProductDetailResponse> getProductDetail(@Path("productId") int productId);

	/**
	 * The only POST here; the wishlist parameters are sent as the request body.
	 */
	@POST("my/wishlist")
	Call<ActionResponse> addToWishList(@Body Map<String, Object> params);

	@GET("sizeChart/{productId}")
	Call<SizeChartResponse> getSizeChart(@Path("productId") int productId);

	@GET("v1/products/{productId}/reco-attributes")
	Call<ProductAttributesListResponse> getProductRecommendations(@Path("productId") int productId);

	@GET("promotion/product/{productId}")
	Call<PromoDetailResponse> getProductPromos(@Path("productId") int productId);

	/**
	 * The productId argument is sent under the query name itemId. Example: getDoorWays(7, "x")
	 * requests v1/doorway?itemId=7&pageType=x.
	 */
	@GET("v1/doorway")
	Call<DoorWaysOld> getDoorWays(@Query("itemId") int productId, @Query("pageType") String pageType);

}
