/*
 * Handles the reply to an address request made from CustomerInfoActivity and reports it to the JS
 * side through the promise given at construction. A successful reply with a body shows its pop-up
 * message if it has one and stores the addresses in AppPreferences. It then goes through Gson to a
 * JSON string, then to a JSONObject, and then to a WritableMap, which is passed to
 * sendCallbackResult. A transport failure, a non-successful reply, a null body and a JSONException
 * each end in handleApiFailure with the same promise.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import com.facebook.react.bridge.WritableMap;

import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.react.ReactJsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class AddressResponseCallback extends HSRetrofitCallback<AddressResponse> {

    public final CustomerInfoActivity activity;
    public final net.mischneider.MSREventBridgeReceiverCallback promise;

    public AddressResponseCallback(CustomerInfoActivity activity, net.mischneider.MSREventBridgeReceiverCallback promise) {
        this.activity = activity;
        this.promise = promise;
    }

    @Override
    public void onFailure(Throwable t) {
        // No Response exists on a transport failure, so null is passed.
        displayFailureMessage(activity, null);
        activity.handleApiFailure(promise);
    }

    @Override
    public void onResponse(Response<AddressResponse> response) {
        if (response != null && response.isSuccessful()) {
            AddressResponse addressResponse = response.body();
            if (addressResponse != null) {
                // The toast is shown before conversion, so it still appears when the conversion
                // below fails.
                if (!TextUtils.isEmpty(addressResponse.popUpMessage)) {
                    CustomerInfoActivity.showToast(activity, addressResponse.popUpMessage);
                }
                try {
                    // Addresses are stored before the JSON round trip, so a JSONException below
                    // leaves them saved even though the promise gets the failure path.
                    AppPreferences.setUserAddresses(addressResponse);
                    // Keys of the resulting map are the field names as this Gson instance
                    // serializes them.
                    String json = GsonProvider.getInstance().getGson().toJson(addressResponse);
                    JSONObject jsonObject = new JSONObject(json);
                    WritableMap writableMap = ReactJsonHelper.getInstance().toWritableMap(jsonObject);

                    activity.sendCallbackResult(promise, writableMap);
                } catch (JSONException e) {
                    CrashLogger.logException(e);
                    activity.handleApiFailure(promise);
                }
            } else {
                activity.handleApiFailure(promise);
            }
        } else {
            activity.handleApiFailure(promise);
        }
    }
}
