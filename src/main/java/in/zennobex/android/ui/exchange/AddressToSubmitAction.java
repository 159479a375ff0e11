/*
 * Builds the navigation directions for the addressToSubmit action. The setters store the two ids
 * in a map, and getArguments copies them into a fresh Bundle under the same keys.
 */
package in.zennobex.android.ui.exchange;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import in.zennobex.android.R;

import java.util.HashMap;

/**
 * The addressToSubmit action with the order item id and order id the summary screen reads.
 */
public final class AddressToSubmitAction implements NavDirections {
    /**
     * Holds only keys that were set; getArguments fills defaults for the rest.
     */
    private final HashMap arguments = new HashMap();

    @Override
    public int getActionId() {
        return R.id.addressToSubmit;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // Unset ids are written as "0".
        Bundle bundle = new Bundle();
        // For example, after setOrderId("A7") alone, the Bundle holds orderId "A7" and orderItemId
        // "0".
        bundle.putString("orderId", this.arguments.containsKey("orderId") ? (String) this.arguments.get("orderId") : "0");
        bundle.putString("orderItemId", this.arguments.containsKey("orderItemId") ? (String) this.arguments.get("orderItemId") : "0");
        return bundle;
    }

    /**
     * A second call replaces the stored id.
     */
    public void setOrderId(@NonNull String string) {
        this.arguments.put("orderId", string);
    }

    public void setOrderItemId(@NonNull String string) {
        this.arguments.put("orderItemId", string);
    }
}
