/*
 * Keeps one ResourcesApi service, built from RetrofitApiBuilder's client, behind a synchronized
 * singleton and forwards each request to it asynchronously through enqueue. Besides the
 * callback-based methods, getResourcesApi hands out the service itself so callers can build calls
 * without going through this class. makeNull clears the instance, and the next getInstance builds
 * a fresh service.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.model.FeatureCard;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.ResourcesApi;
import in.zennobex.android.domain.model.extras.SearchResourcesResponse;

import java.util.Map;

public class ResourcesApiFactory  {

    private static ResourcesApiFactory resourcesApiFactory;
    private ResourcesApi resourcesApi;

    synchronized public static void makeNull() {
        resourcesApiFactory = null;
    }

    /**
     * The whole method is synchronized on the class, the same lock as makeNull, so creation and
     * reset never overlap.
     */
    public static synchronized ResourcesApiFactory getInstance() {
        if (resourcesApiFactory == null) {
            resourcesApiFactory = new ResourcesApiFactory();
        }
        return resourcesApiFactory;
    }

    private ResourcesApiFactory() {
        resourcesApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(ResourcesApi.class);
    }

    public void getFeatureCard(HSRetrofitCallback<FeatureCard> callback) {
        resourcesApi.getFeatureCard().enqueue(callback);
    }

    public void getABTestInformation(HSRetrofitCallback<ActionResponse> callback) {
        resourcesApi.getABTestInformation().enqueue(callback);
    }

    public void sendAttributionData(Map<String, Object> requestMap,
                                    HSRetrofitCallback<ActionResponse> callback) {
        // The request map is passed to the channel attribution endpoint unchanged; this method
        // adds nothing to it.
        resourcesApi.sendChannelAttribution(requestMap).enqueue(callback);
    }

    public synchronized ResourcesApi getResourcesApi() {
        return resourcesApi;
    }

    public void getSearchResources(Map<String, Object> params,
                                   HSRetrofitCallback<SearchResourcesResponse> callback) {
        resourcesApi.getSearchResources(params).enqueue(callback);
    }

    public void appLaunched(HSRetrofitCallback<ActionResponse> callback) {
        resourcesApi.appLaunched().enqueue(callback);
    }
}
