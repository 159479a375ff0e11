/*
 * Lazily created singleton that builds BoutiquePLPApi from the shared Retrofit client and turns
 * each brand or boutique action into a call that runs asynchronously, with the result going to the
 * caller's callback. makeNull drops the instance, so the next getInstance runs the constructor
 * again and rebuilds the API.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.IsFavouriteBrandResponse;
import in.zennobex.android.api.rest.BoutiquePLPApi;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import java.util.Map;

import retrofit2.Call;

public class BoutiquePLPApiFactory {
    /**
     * Static although the constructor assigns it, so each new instance replaces the API that every
     * instance uses.
     */
    private static BoutiquePLPApi boutiquePLPApi;

    private static BoutiquePLPApiFactory boutiquePLPApiFactory;

    private BoutiquePLPApiFactory() {
        boutiquePLPApi = (BoutiquePLPApi) RetrofitApiBuilder.getInstance().getRetrofitClient().create(BoutiquePLPApi.class);
    }

    public static BoutiquePLPApiFactory getInstance() {
        if (boutiquePLPApiFactory == null) {
            synchronized (BoutiquePLPApiFactory.class) {
                // Checked again inside the lock so that two threads that both saw null create only
                // one instance.
                if (boutiquePLPApiFactory == null) {
                    boutiquePLPApiFactory = new BoutiquePLPApiFactory();
                }
            }
        }
        return boutiquePLPApiFactory;
    }

    /**
     * Drops the cached instance; the next getInstance builds it, and the static API, again.
     */
    public static synchronized void makeNull() {
        boutiquePLPApiFactory = null;
    }

    public void favoriteBrand(int brandId, HSRetrofitCallback<ActionResponse> callback) {
        // The brand is identified only by its int id; favouriting and unfavouriting use separate
        // calls.
        Call<ActionResponse> call = boutiquePLPApi.favoriteBrand(brandId);
        call.enqueue(callback);
    }

    public void getFavoriteBrandState(int brandId, HSRetrofitCallback<IsFavouriteBrandResponse> callback) {
        Call<IsFavouriteBrandResponse> call = boutiquePLPApi.getFavoriteBrandState(brandId);
        call.enqueue(callback);
    }

    public void setBoutiqueReminder(Map<String, Object> params, HSRetrofitCallback<ActionResponse> callback) {
        // The reminder fields go through as a free-form map, while unsetting a reminder needs only
        // the boutique id.
        Call<ActionResponse> call = boutiquePLPApi.setBoutiqueReminder(params);
        call.enqueue(callback);
    }

    public void unFavoriteBrand(int brandId, HSRetrofitCallback<ActionResponse> callback) {
        Call<ActionResponse> call = boutiquePLPApi.unFavoriteBrand(brandId);
        call.enqueue(callback);
    }

    public void unSetBoutiqueReminder(int boutiqueId, HSRetrofitCallback<ActionResponse> callback) {
        Call<ActionResponse> call = boutiquePLPApi.unsetBoutiqueReminder(boutiqueId);
        call.enqueue(callback);
    }
}
