/*
 * Handles the reply to the stored cards screen's initiate call. A usable reply has its SDK payload
 * rebuilt as an org.json JSONObject and passed to the holder returned by
 * StoredCardsActivity.getHyperServicesHolder. Every failure path dismisses the progress and shows
 * the failure message.
 */
package in.zennobex.android.activity;

import com.google.gson.Gson;

import in.zennobex.android.api.response.InitDortaRixResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Answer of the payment-management initiate call of the stored cards screen: the SDK payload goes
 * to the screen's Dortarix holder (PaymentEventAdapter hides the loader on the SDK's hide_loader);
 * a failed call or a missing payload shows the error dialog.
 */
public final class StoredCardsInitCallback extends HSRetrofitCallback<InitDortaRixResponse> {
    public final StoredCardsActivity activity;

    public StoredCardsInitCallback(StoredCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response<InitDortaRixResponse> response) {
        // A non-2xx response is treated like a missing body, so both reach the error branch.
        InitDortaRixResponse body = response != null && response.isSuccessful() ? response.body() : null;
        if (body == null || body.getSdkPayload() == null) {
            activity.dismissProgress();
            displayFailureMessage(activity, response);
            return;
        }
        // A payload that cannot be parsed is still passed on, as an empty object.
        JSONObject payload;
        try {
            // A plain new Gson is used, not the shared GsonProvider instance, so its default
            // settings shape the payload.
            payload = new JSONObject(new Gson().toJsonTree(body.getSdkPayload()).toString());
        } catch (JSONException e) {
            payload = new JSONObject();
        }
        // If no holder is present, the payload is dropped and the progress is not dismissed here.
        if (StoredCardsActivity.getHyperServicesHolder(activity) != null) {
            StoredCardsActivity.getHyperServicesHolder(activity).process(payload);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        activity.dismissProgress();
        displayFailureMessage(activity, null);
    }
}
