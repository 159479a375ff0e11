/*
 * Provides a synchronized singleton around the tracking Retrofit service. It posts a data map
 * asynchronously, or exposes the service directly through getTrackingApi for callers that build
 * their own calls.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.TrackingApi;

import java.util.Map;

public class TrackingApiFactory  {

    private static TrackingApiFactory trackingApiFactory;
    private TrackingApi trackingApi;

    synchronized public static void makeNull() {
        trackingApiFactory = null;
    }

    public static synchronized TrackingApiFactory getInstance() {
        if (trackingApiFactory == null) {
            trackingApiFactory = new TrackingApiFactory();
        }
        return trackingApiFactory;
    }

    private TrackingApiFactory() {
        trackingApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(TrackingApi.class);
    }

    public void postTrackingData(Map<String, Object> data, HSRetrofitCallback<ActionResponse> callback) {
        trackingApi.postTrackingData(data).enqueue(callback);
    }

    /**
     * Not synchronized, unlike getInstance. It only reads the field set in the constructor, and
     * callers get the same service this instance uses for every request.
     */
    public TrackingApi getTrackingApi() {
        return trackingApi;
    }
}
