/*
 * Declares Retrofit endpoints that change the shopping cart: adding products, instant checkout,
 * reading the cart, updating or removing a SKU, merging carts, and applying or removing promo
 * codes and credits.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.model.ShoppingBagResponse;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.AddToCartResponse;
import in.zennobex.android.api.response.GCAddRemoveCreditResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ShoppingCartApi {
	@POST("shopping-cart/add-product/v2")
	Call<AddToCartResponse> addGUShoppingCart(@Body Map<String, Object> params);

	@POST("shopping-cart/instant-checkout")
	Call<AddToCartResponse> addInstantShoppingCart(@Body Map<String, Object> params);

	@GET("shopping-cart/v5")
	Call<ShoppingBagResponse> getNewGCShoppingCart(@QueryMap Map<String, Object> queryParams);

	/**
	 * Update and remove share this path keyed by SKU; PUT sends a body map and DELETE sends none.
	 */
	@PUT("shopping-cart/v2/{sku}")
	Call<AddToCartResponse> updateGCCart(@Path("sku") String sku, @Body Map<String, Object> params);

	@DELETE("shopping-cart/v2/{sku}")
	Call<ActionResponse> removeGCCartItem(@Path("sku") String sku);

	@POST("shopping-cart/merge")
	Call<ActionResponse> mergeUserShoppingCart();

	@POST("promotion/v2")
	Call<ActionResponse> addGCPromoCode(@Body Map<String, Object> params);

	@DELETE("promotion/v2")
	Call<ActionResponse> deleteGCPromoCode(@QueryMap Map<String, Object> queryParams);

	/**
	 * The credit type fills the path, and POST adds while DELETE removes, both returning the same
	 * response type.
	 */
	@POST("credit/v2/{type}")
	Call<GCAddRemoveCreditResponse> addGCCredit(@Path("type") String type);

	@DELETE("credit/v2/{type}")
	Call<GCAddRemoveCreditResponse> removeGCCredit(@Path("type") String type);

	@PUT("shopping-cart/update-higher-sku")
	Call<ActionResponse> updateHigherSku(@Body Map<String, Object> params);
}
