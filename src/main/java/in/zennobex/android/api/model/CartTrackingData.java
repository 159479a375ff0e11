/*
 * Cart tracking payload: add-to-cart user plus per-item ProductTrackingData keyed by string.
 */
package in.zennobex.android.api.model;

import in.zennobex.android.core.model.ProductTrackingData;

import java.io.Serializable;
import java.util.Map;

public class CartTrackingData implements Serializable {
    public String atcUser;
    public Map<String, ProductTrackingData> itemLevelTrackingData;
}
