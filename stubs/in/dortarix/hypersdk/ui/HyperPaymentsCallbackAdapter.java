// Stand-in for in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter (the renamed HyperSDK is not
// served): the merchant callback that receives every SDK event as JSON.
package in.dortarix.hypersdk.ui;

import in.dortarix.hypersdk.data.DortarixResponseHandler;

import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject data, DortarixResponseHandler handler);
}
