/*
 * Gives callers one shared Retrofit service for recommendation endpoints, created lazily from
 * RetrofitApiBuilder's client. Every public request method turns its arguments into one service
 * call and enqueues it, so nothing is returned and the result or error reaches the caller only
 * through the HSRetrofitCallback. getInstance and makeNull share the class lock. After makeNull,
 * the next getInstance builds a new instance and a new service.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.CartRecommendProductDetailResponse;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.api.response.RecommendBoutiqueResponse;
import in.zennobex.android.api.response.RecommendationSectionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.RecommendationApi;

import java.util.Map;

public class RecommendationApiFactory  {

    /**
     * Null until the first getInstance, and null again after makeNull.
     */
    private static RecommendationApiFactory ourInstance;

    private RecommendationApi mRecommendationApi;

    private RecommendationApiFactory() {
        // Built once per instance, so requests keep using this service until makeNull forces a
        // rebuild on the next getInstance.
        mRecommendationApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(RecommendationApi.class);
    }

    public synchronized static void makeNull() {
        ourInstance = null;
    }

    public static RecommendationApiFactory getInstance() {
        // Locks on every call, using the same monitor makeNull holds as a static synchronized
        // method, so creation and reset do not run at the same time.
        synchronized (RecommendationApiFactory.class) {
            if (ourInstance == null) {
                ourInstance = new RecommendationApiFactory();
            }
        }
        return ourInstance;
    }

    public void getPdpProductDetailResponse(String id, HSRetrofitCallback<ProductRecommendationResponse> callback) {
        mRecommendationApi.getPdpRecommendProductDetailResponse(id).enqueue(callback);
    }

    public void getCartRecommendProductDetailResponse(String id, HSRetrofitCallback<CartRecommendProductDetailResponse> callback) {
        mRecommendationApi.getCartRecommendProductDetailResponse(id).enqueue(callback);
    }

    public void getBoutiqueRecommendations(String boutiqueId,
                                           HSRetrofitCallback<RecommendBoutiqueResponse> callback) {
        mRecommendationApi.getBoutiqueRecommendations(boutiqueId).enqueue(callback);
    }

    public void getRecommendationSectionResponse(String pageType, String subpageType, HSRetrofitCallback<RecommendationSectionResponse> callback){
        mRecommendationApi.getRecommendationSectionResponse(pageType, subpageType).enqueue(callback);
    }

    public void getProductRecommendations(int page_product_id, Map<String, Object> constraints,
                                          HSRetrofitCallback<ProductRecommendationResponse> callback) {
        // The constraints map goes to the service unchanged alongside the product id; this method
        // adds no keys.
        mRecommendationApi.getProductRecommendations(page_product_id, constraints).enqueue(callback);
    }

    public void getCollaborativeProductRecommendations(int page_product_id,
                                          HSRetrofitCallback<ProductRecommendationResponse> callback) {
        mRecommendationApi.getCollaborativeProductRecommendations(page_product_id).enqueue(callback);
    }
}
