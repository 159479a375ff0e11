// Stand-in for in.dortarix.services.HyperServices, the HyperSDK payments engine (the renamed SDK
// is not served and no payment gateway is reachable). initiate answers "initiate_result"; process
// answers "hide_loader" then a failed "process_result" (status "api_failure"), so no order is
// ever paid here, unless a test sets another outcome with setProcessOutcome. Events reach the
// callback on the main thread, as the real SDK sends them.
package in.dortarix.services;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class HyperServices {

    private static boolean outcomeError = true;
    private static String outcomeStatus = "api_failure";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HyperPaymentsCallbackAdapter callback;
    private boolean initialised;

    /** Sets what the next and later process calls answer, e.g. (false, "charged"). */
    public static synchronized void setProcessOutcome(boolean error, String status) {
        outcomeError = error;
        outcomeStatus = status;
    }

    public synchronized boolean isInitialised() {
        return initialised;
    }

    public synchronized void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        initialised = true;
        JSONObject result = baseEvent(payload, "initiate_result");
        put(result, "error", false);
        put(result, "payload", put(new JSONObject(), "status", "success"));
        send(result);
    }

    public void process(JSONObject payload) {
        boolean error;
        String status;
        synchronized (HyperServices.class) {
            error = outcomeError;
            status = outcomeStatus;
        }
        send(baseEvent(payload, "hide_loader"));
        JSONObject result = baseEvent(payload, "process_result");
        put(result, "error", error);
        if (error) {
            put(result, "errorMessage", "Payment gateway not reachable");
        }
        JSONObject resultPayload = put(new JSONObject(), "status", status);
        JSONObject innerPayload = payload == null ? null : payload.optJSONObject("payload");
        if (innerPayload != null) {
            put(resultPayload, "action", innerPayload.optString("action"));
        }
        put(result, "payload", resultPayload);
        send(result);
    }

    /** No SDK screen is ever shown here, so there is nothing for back to close. */
    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void send(final JSONObject event) {
        mainHandler.post(() -> {
            HyperPaymentsCallbackAdapter target;
            synchronized (HyperServices.this) {
                target = callback;
            }
            if (target != null) {
                target.onEvent(event, null);
            }
        });
    }

    private static JSONObject baseEvent(JSONObject request, String event) {
        JSONObject json = put(new JSONObject(), "event", event);
        if (request != null) {
            put(json, "requestId", request.optString("requestId"));
            put(json, "service", request.optString("service"));
        }
        return json;
    }

    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
