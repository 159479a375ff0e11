/*
 * Singleton over BoutiquesApi, created from the shared Retrofit client, whose getBoutiques method
 * picks one of several listing endpoints by an int type code and enqueues the call with the
 * caller's callback. tileClosed reports a closed tile in the same asynchronous way. makeNull drops
 * the instance, so the next getInstance builds the API again from the current client.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.model.CloseTileParameters;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.BoutiqueResponse;
import in.zennobex.android.api.rest.BoutiquesApi;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import java.util.Map;

import retrofit2.Call;

public class BoutiquesApiFactory {
    /**
     * Type codes that getBoutiques accepts; each one picks exactly one endpoint.
     */
    public static final int API_BOUTIQUES = 1;
    public static final int API_CUSTOM_BOUTIQUE = 2;
    public static final int API_BROWSE = 3;
    public static final int API_UPCOMING_BOUTIQUES = 4;
    public static final int API_BOUTQUE_STORE = 5;
    public static final int API_ENDING_SOON = 6;
    public static final int API_CUSTOMER_COLLECTIONS = 7;

    private BoutiquesApi mBoutiquesApi;
    private static BoutiquesApiFactory ourInstance;

    private BoutiquesApiFactory() {
        mBoutiquesApi = (BoutiquesApi) RetrofitApiBuilder.getInstance().getRetrofitClient().create(BoutiquesApi.class);
    }

    public static BoutiquesApiFactory getInstance() {
        // The lock is taken on every call, not only while the instance is null.
        synchronized (BoutiquesApiFactory.class) {
            if (ourInstance == null) {
                ourInstance = new BoutiquesApiFactory();
            }
        }

        return ourInstance;
    }

    public static synchronized void makeNull() {
        ourInstance = null;
    }

    /**
     * A type outside 1 to 7 sends no request, and the callback is never called.
     */
    public void getBoutiques(int type, Map<String, Object> params, HSRetrofitCallback<BoutiqueResponse> callback) {
        Call<BoutiqueResponse> boutiquesCall;
        if (type == API_BOUTIQUES) {
            boutiquesCall = mBoutiquesApi.getBoutiques(params);
            boutiquesCall.enqueue(callback);
        } else if (type == API_CUSTOM_BOUTIQUE) {
            // Only the "Hs_SubUrl" entry is used; for example {Hs_SubUrl: x, page: 2} requests x
            // and ignores page, and a map without the key passes null.
            String url = params.containsKey("Hs_SubUrl") ? (String) params.get("Hs_SubUrl") : null;
            boutiquesCall = mBoutiquesApi.getBoutiquesTile(url);
            boutiquesCall.enqueue(callback);
        } else if (type == API_BROWSE) {
            boutiquesCall = mBoutiquesApi.getBrowseBoutiques(params);
            boutiquesCall.enqueue(callback);
        } else if (type == API_UPCOMING_BOUTIQUES) {
            boutiquesCall = mBoutiquesApi.getUpcomingBoutiques(params);
            boutiquesCall.enqueue(callback);
        } else if (type == API_BOUTQUE_STORE) {
            boutiquesCall = mBoutiquesApi.getCustomTilesBoutiques(params);
            boutiquesCall.enqueue(callback);
        } else if (type == API_ENDING_SOON) {
            boutiquesCall = mBoutiquesApi.getEndingSoonBoutiques(params);
            boutiquesCall.enqueue(callback);
        }
        // A separate if, but the codes are distinct, so for any one type at most one request is
        // sent.
        if (type == API_CUSTOMER_COLLECTIONS) {
            boutiquesCall = mBoutiquesApi.getCustomerCollections(params);
            boutiquesCall.enqueue(callback);
        }
    }

    public void tileClosed(CloseTileParameters closeTileParameters, HSRetrofitCallback<ActionResponse> callback) {
        Call<ActionResponse> call = mBoutiquesApi.tileClosed(closeTileParameters);
        call.enqueue(callback);
    }
}
