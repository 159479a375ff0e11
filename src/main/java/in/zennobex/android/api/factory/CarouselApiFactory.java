/*
 * Singleton that creates CarouselApi from the shared Retrofit client and turns each carousel or
 * recommendation request into a call that runs asynchronously and reports to the caller's
 * callback. makeNull lets the next getInstance rebuild it.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.CollectionsCarouselResponse;
import in.zennobex.android.api.response.ProductCarouselResponse;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.api.rest.CarouselApi;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import java.util.Map;

import retrofit2.Call;

public class CarouselApiFactory {

    private static CarouselApiFactory carouselApiFactory;
    private CarouselApi carouselApi;

    private CarouselApiFactory() {
        carouselApi = (CarouselApi) RetrofitApiBuilder.getInstance().getRetrofitClient().create(CarouselApi.class);
    }

    /**
     * The whole method holds the class lock, so only one instance is ever built between makeNull
     * calls.
     */
    public static synchronized CarouselApiFactory getInstance() {
        if (carouselApiFactory == null) {
            carouselApiFactory = new CarouselApiFactory();
        }
        return carouselApiFactory;
    }

    /**
     * Drops the singleton, so the next getInstance builds it on the current client.
     */
    public static synchronized void makeNull() {
        carouselApiFactory = null;
    }

    /**
     * The params map goes through unchanged; which keys are used is up to the API interface.
     */
    public void getCollectionsCarousel(Map<String, Object> params, HSRetrofitCallback<CollectionsCarouselResponse> callback) {
        Call<CollectionsCarouselResponse> call = carouselApi.getCollectionsCarousel(params);
        call.enqueue(callback);
    }

    /**
     * Takes no parameters, unlike the two carousel requests.
     */
    public void getHomepageRecommendation(HSRetrofitCallback<ProductRecommendationResponse> callback) {
        Call<ProductRecommendationResponse> call = carouselApi.getHomePageRecommendation();
        call.enqueue(callback);
    }

    public void getProductCarousel(Map<String, Object> params, HSRetrofitCallback<ProductCarouselResponse> callback) {
        Call<ProductCarouselResponse> call = carouselApi.getProductCarousel(params);
        call.enqueue(callback);
    }
}
