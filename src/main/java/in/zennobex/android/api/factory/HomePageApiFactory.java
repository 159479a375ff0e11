/*
 * Wraps the home page API in one lazily created shared object. Home page and boutique-listing
 * requests are enqueued with the caller's callback, while the app-config check is returned as an
 * RxJava Single for the caller to subscribe to. The integer constants select which boutique
 * endpoint getBoutiques calls. makeNull drops the cached instance, and the next constructor
 * overwrites the static API proxy.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.AppConfigResponse;
import in.zennobex.android.api.response.BoutiquesListingResponse;
import in.zennobex.android.api.response.HomePageResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.HomePageApi;

import io.reactivex.Single;

import java.util.Map;

public class HomePageApiFactory {

    private static HomePageApi mHomePageApi;
    private static HomePageApiFactory mHomePageApiFactory;
    // CUSTOM LANDING PAGES BOUTIQUE
    public static final int API_CUSTOM_BOUTIQUE = 1;
    // UPCOMING BOUTIQUES
    public static final int API_UPCOMING_BOUTIQUES = 2;
    //BOUTIQUE_STORE
    public static final int API_BOUTQUE_STORE = 3;
    //ENDING_SOON
    public static final int API_ENDING_SOON = 4;
    //Customer_Collection
    public static final int API_CUSTOMER_COLLECTIONS = 5;
//    Boutiques page
    public static final int API_BOUTIQUES_PAGE= 6;

    private HomePageApiFactory() {
        mHomePageApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(HomePageApi.class);
    }

    public static synchronized HomePageApiFactory getInstance() {
        if (mHomePageApiFactory == null) {
            mHomePageApiFactory = new HomePageApiFactory();
        }
        return mHomePageApiFactory;
    }

    public static synchronized void makeNull() {
        mHomePageApiFactory = null;
    }

    public void getHomePage(Map<String, Object> queryMap, HSRetrofitCallback<HomePageResponse> callback) {
        mHomePageApi.getHomePage(queryMap).enqueue(callback);
    }

    /**
     * Nothing is sent here; the request runs only when the returned Single is subscribed.
     */
    public Single<AppConfigResponse> getHardUpdate() {
        return mHomePageApi.getHardUpdate();
    }


    /**
     * Picks one endpoint from boutiquesFormat. Values 1 to 4 form one if-else chain and 5 is
     * tested on its own, so any other value, such as 6, starts no request and the callback never
     * runs.
     */
    public void getBoutiques(int boutiquesFormat, Map<String, Object> queryMap, HSRetrofitCallback<BoutiquesListingResponse> callback) {
        if (boutiquesFormat == API_CUSTOM_BOUTIQUE) {
            String subUrl=null;
            // Only the Hs_SubUrl entry is passed to the custom-tile endpoint. If the key is absent
            // subUrl stays null, and a non-String value would throw ClassCastException.
            if(queryMap.containsKey("Hs_SubUrl"))
                subUrl= (String) queryMap.get("Hs_SubUrl");
            mHomePageApi.getBoutiquesTile(subUrl).enqueue(callback);
        } else if (boutiquesFormat == API_UPCOMING_BOUTIQUES) {
            mHomePageApi.getUpcomingBoutiques(queryMap).enqueue(callback);
        } else if (boutiquesFormat == API_BOUTQUE_STORE) {
            mHomePageApi.getCustomTilesBoutiques(queryMap).enqueue(callback);
        } else  if (boutiquesFormat == API_ENDING_SOON) {
            mHomePageApi.getEndingSoonBoutiques(queryMap).enqueue(callback);
        }
        if (boutiquesFormat == API_CUSTOMER_COLLECTIONS) {
            mHomePageApi.getCustomerCollections(queryMap).enqueue(callback);
        }
    }
}
