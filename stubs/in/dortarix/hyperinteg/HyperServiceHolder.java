// Stand-in for in.dortarix.hyperinteg.HyperServiceHolder (the renamed HyperSDK is not served):
// binds one HyperServices engine to an activity and the merchant callback. A process call made
// before initiate is kept and run once initiate has happened, as the real holder queues it.
package in.dortarix.hyperinteg;

import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import in.dortarix.services.HyperServices;

import org.json.JSONObject;

public class HyperServiceHolder {

    private final HyperServices hyperServices = new HyperServices();
    private HyperPaymentsCallbackAdapter callback;
    private JSONObject pendingProcess;

    /** The engine here shows no screens, so the activity is not kept. */
    public HyperServiceHolder(FragmentActivity activity) {
    }

    public HyperServices getHyperServices() {
        return hyperServices;
    }

    public synchronized void setCallback(HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
    }

    public boolean isInitialised() {
        return hyperServices.isInitialised();
    }

    public synchronized void initiate(JSONObject payload) {
        hyperServices.initiate(payload, callback);
        if (pendingProcess != null) {
            JSONObject queued = pendingProcess;
            pendingProcess = null;
            hyperServices.process(queued);
        }
    }

    public synchronized void process(JSONObject payload) {
        if (!hyperServices.isInitialised()) {
            pendingProcess = payload;
            return;
        }
        hyperServices.process(payload);
    }

    public boolean onBackPressed() {
        return hyperServices.onBackPressed();
    }
}
