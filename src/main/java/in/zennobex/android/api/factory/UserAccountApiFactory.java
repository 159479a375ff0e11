/*
 * Wraps the user-account Retrofit service in a synchronized singleton. It exposes credits, brand
 * listings, recently viewed products and boutiques, and requests to add or delete a favorite
 * brand. Every method builds one call from its arguments, enqueues it and returns at once, leaving
 * success and failure handling to the HSRetrofitCallback. makeNull discards the instance, so the
 * next getInstance creates a new service from RetrofitApiBuilder's client.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.model.RecentlyProduct;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.AllBrandsResponse;
import in.zennobex.android.api.response.BoutiqueResponse;
import in.zennobex.android.api.response.FavouriteBrandsResponse;
import in.zennobex.android.api.response.UserAccountResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.UserAccountApi;

import java.util.Map;

public class UserAccountApiFactory  {

    private static UserAccountApiFactory userAccountApiFactory;
    private UserAccountApi userAccountApi;

    synchronized public static void makeNull() {
        userAccountApiFactory = null;
    }

    /**
     * Synchronized on the class like makeNull, so two first callers cannot both construct an
     * instance.
     */
    public static synchronized UserAccountApiFactory getInstance() {
        if (userAccountApiFactory == null) {
            userAccountApiFactory = new UserAccountApiFactory();
        }
        return userAccountApiFactory;
    }

    private UserAccountApiFactory() {
        userAccountApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(UserAccountApi.class);
    }

    public void getUserCredits(HSRetrofitCallback<UserAccountResponse> callback) {
        userAccountApi.getUserCredits().enqueue(callback);
    }

    public void getAllBrands(Map<String, Object> params,
                             HSRetrofitCallback<AllBrandsResponse> callback) {
        // The params map is forwarded unchanged; the method adds no keys.
        userAccountApi.getAllBrands(params).enqueue(callback);
    }

    public void getRecentlyViewedProducts(Map<String, Object> params,
                                          HSRetrofitCallback<RecentlyProduct> callback) {
        userAccountApi.getRecentlyViewedProducts(params).enqueue(callback);
    }

    public void getFavoriteBrands(HSRetrofitCallback<FavouriteBrandsResponse> callback) {
        userAccountApi.getFavoriteBrands().enqueue(callback);
    }

    public void deleteFavoriteBrand(int brandId, HSRetrofitCallback<ActionResponse> callback) {
        // Both this and favoriteBrand identify the brand only by its int id; no other data is
        // sent.
        userAccountApi.deleteFavoriteBrand(brandId).enqueue(callback);
    }

    public void favoriteBrand(int brandId, HSRetrofitCallback<ActionResponse> callback) {
        userAccountApi.favoriteBrand(brandId).enqueue(callback);
    }

    public void getRecentlyViewedBoutiques(HSRetrofitCallback<BoutiqueResponse> callback) {
        userAccountApi.getRecentlyViewedBoutiques().enqueue(callback);
    }
}
