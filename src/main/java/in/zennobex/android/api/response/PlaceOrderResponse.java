package in.zennobex.android.api.response;

import com.google.gson.GsonBuilder;

import in.zennobex.android.api.model.LorsalixDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of placing an order, with Lorsalix details when they are present.
 */
public class PlaceOrderResponse extends ActionResponse {

    public String orderBarcode;
    public long orderId;
    public String trackingMessage;
    public long recordId;
    public String source;

    private LorsalixDetails goKiwkDetails;

    /**
     * Converts the Lorsalix details to an org.json object by way of a Gson JSON string. Returns null
     * if the JSONException parse fails.
     */
    public JSONObject getGoKiwkDetails() {
        try {
            // Gson writes "null" for a null field, and a JSONObject cannot be built from that
            // text.
            String jsonString = new GsonBuilder().create().toJson(goKiwkDetails);
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

}
