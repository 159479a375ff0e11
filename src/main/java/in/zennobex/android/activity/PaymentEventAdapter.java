/*
 * Receives payment SDK events for StoredCardsActivity and acts on two of them. A "hide_loader"
 * event dismisses the progress indicator. A "process_result" event with no error flag and a
 * payload status of "backpressed", in any letter case, calls the activity's onBackPressed. Every
 * event is printed to standard output first, and all other event names are ignored.
 */
package in.zennobex.android.activity;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONObject;

public final class PaymentEventAdapter extends HyperPaymentsCallbackAdapter {
    public final StoredCardsActivity activity;

    public PaymentEventAdapter(StoredCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(JSONObject jsonObject, DortarixResponseHandler dortarixResponseHandler) {

        System.out.println("jsonObject>>> " + jsonObject);
        try {
            // getString throws JSONException when "event" is absent, so the event falls through to
            // the catch.
            final String event = jsonObject.getString("event");
            boolean hideLoader = event.equals("hide_loader");
            if (hideLoader) {
                activity.dismissProgress();
            } else if (event.equals("process_result")) {
                JSONObject payload;
                // optBoolean gives false when "error" is missing.
                boolean error = jsonObject.optBoolean("error");
                payload = jsonObject.optJSONObject("payload");
                // A missing payload leaves payload null, so optString throws and the event falls
                // through to the catch.
                String status = payload.optString("status");
                if (!error && status.equalsIgnoreCase("backpressed")) {
                    activity.onBackPressed();
                }
            }
        } catch (Exception e) {
            // malformed events are ignored
        }
    }
}
