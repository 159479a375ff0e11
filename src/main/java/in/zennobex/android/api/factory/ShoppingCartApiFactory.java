/*
 * Forwards cart operations to the ShoppingCartApi service held by a synchronized singleton, each
 * enqueued so results arrive on the callback. Adding to the cart and updating a higher SKU first
 * merge order attribution parameters from OrderAttributionHelper into the caller's map. The add
 * paths also merge LPAttributionHelper's segment data. The current attribution data is logged on
 * every such call, whether or not anything was merged. One addToCart overload returns the Call
 * unstarted and picks the instant or regular add endpoint.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.model.ShoppingBagResponse;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.AddToCartResponse;
import in.zennobex.android.api.response.GCAddRemoveCreditResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.ShoppingCartApi;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.attribution.LPAttributionHelper;

import java.util.Map;

import retrofit2.Call;

public class ShoppingCartApiFactory  {

    private static ShoppingCartApiFactory shoppingCartApiFactory;
    private ShoppingCartApi shoppingCartApi;

    public synchronized static void makeNull() {
        shoppingCartApiFactory = null;
    }

    public static synchronized ShoppingCartApiFactory getInstance() {

        if (shoppingCartApiFactory == null) {
            shoppingCartApiFactory = new ShoppingCartApiFactory();
        }
        return shoppingCartApiFactory;
    }

    private ShoppingCartApiFactory() {
        shoppingCartApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(ShoppingCartApi.class);
    }

    public void getShoppingCart(Map<String, Object> params, HSRetrofitCallback<ShoppingBagResponse> callback) {
        shoppingCartApi.getNewGCShoppingCart(params).enqueue(callback);
    }

    public void addToCart(Map<String, Object> params,
                          HSRetrofitCallback<AddToCartResponse> callback) {
        // Attribution entries are written into the caller's own map, so keys of the same name
        // already in params are overwritten and the map keeps these entries after the call.
        // Segment data is merged only when order attribution params exist.
        if (OrderAttributionHelper.getInstance().getOrderAttributionRequestParams() != null) {
            params.putAll(OrderAttributionHelper.getInstance().getOrderAttributionRequestParams());
            params.putAll(LPAttributionHelper.getLPAttributionSegmentData());
        }
        // Logging happens on both branches, before the request is enqueued.
        OrderAttributionHelper.getInstance().logCurrentAttributionData();
        shoppingCartApi.addGUShoppingCart(params).enqueue(callback);
    }

    /**
     * Returns the Call without executing it, so the caller must execute or enqueue it. Attribution
     * merging matches the callback version.
     */
    public Call<AddToCartResponse> addToCart(Map<String, Object> params, boolean is_instant) {
        if (OrderAttributionHelper.getInstance().getOrderAttributionRequestParams() != null) {
            params.putAll(OrderAttributionHelper.getInstance().getOrderAttributionRequestParams());
            params.putAll(LPAttributionHelper.getLPAttributionSegmentData());
        }
        OrderAttributionHelper.getInstance().logCurrentAttributionData();
        // is_instant true selects the instant-add endpoint; false uses the same endpoint as the
        // callback addToCart.
        if (is_instant) {
            return shoppingCartApi.addInstantShoppingCart(params);
        } else {
            return shoppingCartApi.addGUShoppingCart(params);
        }
    }

    public void updateCartItem(String cartItemId, Map<String, Object> params, HSRetrofitCallback<AddToCartResponse> callback) {
        shoppingCartApi.updateGCCart(cartItemId, params).enqueue(callback);
    }

    public void removeCartItem(String cartItemId, HSRetrofitCallback<ActionResponse> callback) {
        shoppingCartApi.removeGCCartItem(cartItemId).enqueue(callback);
    }

    public void addPromoCodeNew(Map<String, Object> params, HSRetrofitCallback<ActionResponse> callback) {
        shoppingCartApi.addGCPromoCode(params).enqueue(callback);
    }

    public void removePromoCode(Map<String, Object> params, HSRetrofitCallback<ActionResponse> callback) {
        shoppingCartApi.deleteGCPromoCode(params).enqueue(callback);
    }

    public void gcAddCredit(String versionStamp, HSRetrofitCallback<GCAddRemoveCreditResponse> callback) {
        // The version stamp string is the only input sent for adding credit; gcRemoveCredit takes
        // the same form.
        shoppingCartApi.addGCCredit(versionStamp).enqueue(callback);
    }

    public void gcRemoveCredit(String versionStamp, HSRetrofitCallback<GCAddRemoveCreditResponse> callback) {
        shoppingCartApi.removeGCCredit(versionStamp).enqueue(callback);
    }

    public void mergeUserShoppingCart(HSRetrofitCallback<ActionResponse> callback) {
        shoppingCartApi.mergeUserShoppingCart().enqueue(callback);
    }

    public void updateHigherSku(Map<String, Object> params, HSRetrofitCallback<ActionResponse> callback) {
        // Only order attribution params are merged here; unlike addToCart, no LP segment data is
        // added.
        if (OrderAttributionHelper.getInstance().getOrderAttributionRequestParams() != null) {
            params.putAll(OrderAttributionHelper.getInstance().getOrderAttributionRequestParams());
        }
        OrderAttributionHelper.getInstance().logCurrentAttributionData();
        shoppingCartApi.updateHigherSku(params).enqueue(callback);
    }

}
