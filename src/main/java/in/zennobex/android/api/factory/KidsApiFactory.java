/*
 * Keeps one lazily created object that sends the kids requests: listing, deleting by id, and
 * saving or updating from a parameter map. Each request is enqueued asynchronously with the
 * caller's callback. getInstance and makeNull are synchronized on the class, and makeNull makes
 * the next getInstance build a new instance and API proxy.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.KidsResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.KidsApi;

import java.util.Map;

public class KidsApiFactory {

    private static KidsApiFactory kidsApiFactory;
    private KidsApi kidsApi;


    public static synchronized KidsApiFactory getInstance() {
        if (kidsApiFactory == null) {
            kidsApiFactory = new KidsApiFactory();
        }
        return kidsApiFactory;
    }

    private KidsApiFactory() {
        kidsApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(KidsApi.class);
    }

    public void getKidsList(HSRetrofitCallback<KidsResponse> callback) {
        kidsApi.getKidsList().enqueue(callback);
    }

    /**
     * Only the numeric id is sent, and the outcome arrives as an ActionResponse in the callback.
     */
    public void deleteKid(int kidsId, HSRetrofitCallback<ActionResponse> callback) {
        kidsApi.deleteKids(kidsId).enqueue(callback);
    }

    public void saveUpdateKid(Map<String, Object> queryMap, HSRetrofitCallback<ActionResponse> callback) {
        kidsApi.saveUpdateKid(queryMap).enqueue(callback);
    }

    public static synchronized void makeNull(){
        kidsApiFactory = null;
    }
}
