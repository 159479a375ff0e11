/*
 * Declares GET endpoints for product search, product listing and promo detail, each taking its
 * query parameters from a map.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.ProductListResponse;
import in.zennobex.android.api.response.PromoCodeItemResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchApi {
	/**
	 * Search and listing use different paths but parse into the same ProductListResponse.
	 */
	@GET("search/product/v4")
	Call<ProductListResponse> getProducts(@QueryMap Map<String, Object> queryParams);

	@GET("products/v5")
	Call<ProductListResponse> getProductsListing(@QueryMap Map<String, Object> queryParams);

	@GET("promodetail")
	Call<PromoCodeItemResponse> getPromoCodeItemResponse(@QueryMap Map<String, Object> queryParams);
}
