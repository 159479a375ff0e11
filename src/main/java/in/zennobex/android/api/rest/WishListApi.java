/*
 * Declares Retrofit calls that add an item to the wish list, remove one by id, or move a cart item
 * into it. The request bodies are maps serialised by the configured converter.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.WishListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface WishListApi {

    @POST("wishlist")
    Call<WishListResponse> moveToWishList(@Body Map<String, Object> body);

    @DELETE("wishlist/{wishlist_id}")
    Call<ActionResponse> removeFromWishList(@Path("wishlist_id") int wishlistId);

    @PUT("wishlist/move-to-wishlist")
    Call<WishListResponse> moveToWishListFromCart(@Body Map<String, Object> cartItemId);
}
