/*
 * Sends wish-list changes through a lazily created singleton around the WishListApi service,
 * enqueueing each request so results reach the callback. Moving an item to the wish list first
 * nests a copy of the current order attribution parameters under an "attribution" key in the
 * caller's map.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.WishListResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.WishListApi;
import in.zennobex.android.attribution.OrderAttributionHelper;

import java.util.HashMap;
import java.util.Map;

public class WishListApiFactory  {

    private static WishListApiFactory wishListApiFactory;
    private WishListApi wishListApi;

    synchronized public static void makeNull() {
        wishListApiFactory = null;
    }

    public static WishListApiFactory getInstance() {
        if (wishListApiFactory == null) {
            synchronized (WishListApiFactory.class) {
                if (wishListApiFactory == null) {
                    wishListApiFactory = new WishListApiFactory();
                }
            }
        }
        return wishListApiFactory;
    }

    private WishListApiFactory() {
        wishListApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(WishListApi.class);
    }

    public void moveToWishList(Map<String, Object> params,
                               HSRetrofitCallback<WishListResponse> callback) {
        // A new map is built on every call, so the request always carries an attribution entry,
        // which is empty when OrderAttributionHelper returns null.
        HashMap<String, Object> attribution = new HashMap<>();
        if (OrderAttributionHelper.getInstance().getOrderAttributionRequestParams() != null) {
            attribution.putAll(OrderAttributionHelper.getInstance().getOrderAttributionRequestParams());
        }
        // This writes into the caller's map, replacing any existing attribution value, and the
        // entry stays after the call.
        params.put("attribution", attribution);
        wishListApi.moveToWishList(params).enqueue(callback);
    }

    public void removeFromWishList(int wishListId, HSRetrofitCallback<ActionResponse> callback) {
        wishListApi.removeFromWishList(wishListId).enqueue(callback);
    }

    public void moveToWishListFromCart(String huid, Map<String, Object> params,
                                       HSRetrofitCallback<WishListResponse> callback) {
        // Only params reaches the service; the request goes to the cart-move endpoint with no
        // attribution added.
        wishListApi.moveToWishListFromCart(params).enqueue(callback);
    }
}
