/*
 * Navigation directions for the listToQuantity action. Setters store each argument under its name
 * in one shared map, and getArguments copies that map into a Bundle, writing a default for every
 * name that was never set. A navigation controller reads getActionId and that Bundle, while
 * equals, hashCode and toString read the same map through the getters. Call setSelectedPosition
 * before getSelectedPosition, equals, hashCode or toString, because those unbox the stored Integer
 * and a missing value throws NullPointerException.
 */
package in.zennobex.android.ui.exchange;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import in.zennobex.android.R;

import java.util.HashMap;

public final class ListToQuantityAction
implements NavDirections {
    /**
     * Maps argument name to boxed value. A missing key means the argument is unset, which is not
     * the same as a key set to null.
     */
    private final HashMap arguments = new HashMap();

    // The int parameter is not used.
    public ListToQuantityAction(int i) {
        // Delegating leaves the map empty, so every argument starts unset.
        this();
    }

    private ListToQuantityAction() {
    }

    @Override
    public int getActionId() {
        return R.id.listToQuantity;
    }

    @NonNull
    public String getOrderBarcode() {
        // Returns null when nothing was set, although getArguments would send "0" for the same
        // state; the other String getters behave the same way.
        return (String)this.arguments.get("orderBarcode");
    }

    @NonNull
    public String getOrderId() {
        return (String)this.arguments.get("orderId");
    }

    @NonNull
    public String getOrderItemId() {
        return (String)this.arguments.get("orderItemId");
    }

    public int getSelectedPosition() {
        return (Integer)this.arguments.get("selectedPosition");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each block copies the stored value or a default. With only orderId set to "42", the
        // Bundle holds selectedPosition 0, orderId "42", orderItemId "0" and orderBarcode "0".
        if (this.arguments.containsKey("selectedPosition")) {
            bundle.putInt("selectedPosition", ((Integer)this.arguments.get("selectedPosition")).intValue());
        } else {
            bundle.putInt("selectedPosition", 0);
        }
        if (this.arguments.containsKey("orderId")) {
            bundle.putString("orderId", (String)this.arguments.get("orderId"));
        } else {
            bundle.putString("orderId", "0");
        }
        if (this.arguments.containsKey("orderItemId")) {
            bundle.putString("orderItemId", (String)this.arguments.get("orderItemId"));
        } else {
            bundle.putString("orderItemId", "0");
        }
        if (this.arguments.containsKey("orderBarcode")) {
            bundle.putString("orderBarcode", (String)this.arguments.get("orderBarcode"));
        } else {
            bundle.putString("orderBarcode", "0");
        }
        return bundle;
    }

    @NonNull
    public void setOrderBarcode(@NonNull String string) {
        this.arguments.put("orderBarcode", string);
    }

    @NonNull
    public void setOrderId(@NonNull String string) {
        // This is the only setter in the class that rejects null. The others store it, and
        // getArguments then passes null on because the key is present.
        if (string == null) {
            throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("orderId", string);
    }

    @NonNull
    public void setOrderItemId(@NonNull String string) {
        this.arguments.put("orderItemId", string);
    }

    @NonNull
    public void setSelectedPosition(int n) {
        this.arguments.put("selectedPosition", n);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            ListToQuantityAction listToQuantityAction = (ListToQuantityAction)object;
            // Presence is compared before value for each argument, so an instance with orderId
            // unset and one with orderId "0" are unequal even though both produce the same Bundle.
            if (this.arguments.containsKey("selectedPosition") != listToQuantityAction.arguments.containsKey("selectedPosition")) {
                return false;
            }
            if (this.getSelectedPosition() != listToQuantityAction.getSelectedPosition()) {
                return false;
            }
            if (this.arguments.containsKey("orderId") != listToQuantityAction.arguments.containsKey("orderId")) {
                return false;
            }
            if (this.getOrderId() != null ? !this.getOrderId().equals(listToQuantityAction.getOrderId()) : listToQuantityAction.getOrderId() != null) {
                return false;
            }
            if (this.arguments.containsKey("orderItemId") != listToQuantityAction.arguments.containsKey("orderItemId")) {
                return false;
            }
            if (this.getOrderItemId() != null ? !this.getOrderItemId().equals(listToQuantityAction.getOrderItemId()) : listToQuantityAction.getOrderItemId() != null) {
                return false;
            }
            if (this.arguments.containsKey("orderBarcode") != listToQuantityAction.arguments.containsKey("orderBarcode")) {
                return false;
            }
            if (this.getOrderBarcode() != null ? !this.getOrderBarcode().equals(listToQuantityAction.getOrderBarcode()) : listToQuantityAction.getOrderBarcode() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int selectedPosition = this.getSelectedPosition();
        int orderIdHash = this.getOrderId() != null ? this.getOrderId().hashCode() : 0;
        int orderItemIdHash = this.getOrderItemId() != null ? this.getOrderItemId().hashCode() : 0;
        int orderBarcodeHash = this.getOrderBarcode() != null ? this.getOrderBarcode().hashCode() : 0;
        // Folds each value into a running total multiplied by 31 and ends with the action id. With
        // selectedPosition 2 and no strings set, the result is 33 × 31^4 = 30476193 plus the
        // action id, wrapping on int overflow.
        return ((((31 + selectedPosition) * 31 + orderIdHash) * 31 + orderItemIdHash) * 31 + orderBarcodeHash) * 31 + this.getActionId();
    }

    @Override
    public String toString() {
        // Unset String arguments print as "null", not the "0" the Bundle would carry.
        return "ListToQuantity(actionId=" + this.getActionId() + "){selectedPosition=" + this.getSelectedPosition() + ", orderId=" + this.getOrderId() + ", orderItemId=" + this.getOrderItemId() + ", orderBarcode=" + this.getOrderBarcode() + "}";
    }

}
