/*
 * Returns an account reply to the React callback supplied alongside CustomerInfoActivity. A 2xx
 * reply with a body first shows any pop-up message as a toast. It is then serialized with Gson
 * into a JSONObject, converted by ReactJsonHelper into a WritableMap and sent through
 * sendCallbackResult. Every other outcome goes to handleApiFailure, and only non-2xx replies and
 * transport failures also show a failure message.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import com.facebook.react.bridge.WritableMap;

import in.zennobex.android.api.response.MyAccountResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.react.ReactJsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class MyAccountCallback extends HSRetrofitCallback<MyAccountResponse> {
    public final CustomerInfoActivity activity;
    /**
     * Held directly instead of being read from the activity, and this class never clears it.
     */
    public final net.mischneider.MSREventBridgeReceiverCallback callback;

    public MyAccountCallback(CustomerInfoActivity activity, net.mischneider.MSREventBridgeReceiverCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Response<MyAccountResponse> response) {
        net.mischneider.MSREventBridgeReceiverCallback callback = this.callback;
        if (response != null && response.isSuccessful()) {
            MyAccountResponse body = response.body();
            if (body != null) {
                // The toast is shown before conversion, so it appears even if conversion then
                // fails.
                if (!TextUtils.isEmpty(body.popUpMessage)) {
                    CustomerInfoActivity.showToast(activity, body.popUpMessage);
                }
                try {
                    JSONObject params = new JSONObject(GsonProvider.getInstance().getGson().toJson(body));
                    WritableMap returnData = ReactJsonHelper.getInstance().toWritableMap(params);
                    CustomerInfoActivity.sendCallbackResult(callback, returnData);
                } catch (JSONException e) {
                    CrashLogger.logException(e);
                    CustomerInfoActivity.handleApiFailure(callback);
                }
            } else {
                // An empty 2xx body is reported as a failure without any message.
                CustomerInfoActivity.handleApiFailure(callback);
            }
        } else {
            displayFailureMessage(activity, response);
            CustomerInfoActivity.handleApiFailure(callback);
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        displayFailureMessage(activity, null);
        CustomerInfoActivity.handleApiFailure(callback);
    }
}
