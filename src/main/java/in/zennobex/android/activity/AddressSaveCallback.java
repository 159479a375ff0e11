/*
 * Handles the reply to saving an exchange pickup address. A successful reply with a body is
 * serialized with the shared Gson, parsed back into a JSONObject and turned into a WritableMap by
 * ReactJsonHelper for the promise. Every other path ends in CustomerInfoActivity.handleApiFailure.
 */
package in.zennobex.android.activity;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import in.zennobex.android.api.response.GCAddressResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.react.ReactJsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Retrofit callback for an exchange pickup address saved from the React address screen: the saved
 * address goes to the React promise as a map; any failure goes to the activity's failure path.
 */
public final class AddressSaveCallback extends HSRetrofitCallback<GCAddressResponse> {

    public final CustomerInfoActivity activity;
    public final ReadableMap params;
    public final net.mischneider.MSREventBridgeReceiverCallback promise;

    public AddressSaveCallback(CustomerInfoActivity activity, ReadableMap params, net.mischneider.MSREventBridgeReceiverCallback promise) {
        this.activity = activity;
        this.params = params;
        this.promise = promise;
    }

    @Override
    public void onFailure(Throwable t) {
        // A network failure has no response to read, hence null, and shows the generic failure
        // message before failing the promise.
        displayFailureMessage(activity, null);
        CustomerInfoActivity.handleApiFailure(promise);
    }

    @Override
    public void onResponse(Response<GCAddressResponse> response) {
        // An HTTP error, a null response or an empty body fails the promise without showing a
        // message here.
        if (response != null && response.isSuccessful() && response.body() != null) {
            try {
                // The round trip through JSON turns the response model into a JSONObject, which is
                // what the map conversion takes.
                String json = GsonProvider.getInstance().getGson().toJson(response.body());
                WritableMap writableMap = ReactJsonHelper.getInstance().toWritableMap(new JSONObject(json));
                CustomerInfoActivity.sendCallbackResult(promise, writableMap);
            } catch (JSONException e) {
                CrashLogger.logException(e);
                CustomerInfoActivity.handleApiFailure(promise);
            }
        } else {
            CustomerInfoActivity.handleApiFailure(promise);
        }
    }
}
