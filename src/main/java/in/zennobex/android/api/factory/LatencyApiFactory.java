/*
 * Lazily creates one object that sends a latency-check body and reports the result through a plain
 * Retrofit Callback, unlike the HSRetrofitCallback used by the other factories. makeNull clears
 * the cached instance so the next getInstance creates a new one.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.LatencyCheckResponse;
import in.zennobex.android.api.rest.LatencyApi;

import java.util.Map;

import retrofit2.Callback;

public class LatencyApiFactory {

    private static LatencyApiFactory latencyApiFactory;
    private LatencyApi latencyApi;


    public static synchronized LatencyApiFactory getInstance() {
        if (latencyApiFactory == null) {
            latencyApiFactory = new LatencyApiFactory();
        }
        return latencyApiFactory;
    }

    private LatencyApiFactory() {
        latencyApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(LatencyApi.class);
    }

    /**
     * The body map is handed to checkLatency unchanged, and the call returns at once while the
     * response arrives later on the callback.
     */
    public void latencyCheck(Map<String, Object> body, Callback<LatencyCheckResponse> callback) {
        latencyApi.checkLatency(body).enqueue(callback);
    }

    public static void makeNull() {
        latencyApiFactory = null;
    }
}
