/*
 * Navigation directions for the listToReason action, holding the selected position, order id,
 * order item id, order barcode and a selected quantity in a name-keyed map. Setters fill the map,
 * and getArguments turns it into a Bundle with a default for each unset name. equals, hashCode and
 * toString read the map through the getters. setSelectedPosition has to run before
 * getSelectedPosition, equals, hashCode or toString, since each of these unboxes that Integer and
 * throws NullPointerException when it is absent.
 */
package in.zennobex.android.ui.exchange;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import in.zennobex.android.R;

import java.util.HashMap;

public final class ListToReasonAction
implements NavDirections {
    /**
     * Holds only the arguments set so far. getArguments and equals both tell an absent key apart
     * from a stored value.
     */
    private final HashMap arguments = new HashMap();

    // The int parameter is not used.
    public ListToReasonAction(int i) {
        // Leaves the arguments map empty.
        this();
    }

    private ListToReasonAction() {
    }

    @Override
    public int getActionId() {
        return R.id.listToReason;
    }

    @NonNull
    public String getOrderBarcode() {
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

    @NonNull
    public String getSelectedQuantity() {
        // Returns null until setSelectedQuantityToOne runs, since that is the only method that
        // stores this key.
        return (String)this.arguments.get("selectedQuantity");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Defaults are 0 for the int and "0" for each String. An instance with only
        // setSelectedPosition(3) called produces selectedPosition 3 and "0" for orderId,
        // orderItemId, selectedQuantity and orderBarcode.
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
        // The only value ever stored under this key is "1", so the Bundle's selectedQuantity is
        // either "1" or "0".
        if (this.arguments.containsKey("selectedQuantity")) {
            bundle.putString("selectedQuantity", (String)this.arguments.get("selectedQuantity"));
        } else {
            bundle.putString("selectedQuantity", "0");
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
        // Only setOrderId rejects null. The other String setters store null, and getArguments then
        // forwards it because the key exists.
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

    // Always sets selectedQuantity to "1".
    @NonNull
    public void setSelectedQuantityToOne() {
        // Once stored, the key also makes equals and hashCode differ from an instance that never
        // called this.
        this.arguments.put("selectedQuantity", "1");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            ListToReasonAction listToReasonAction = (ListToReasonAction)object;
            // Each argument is checked for presence first and value second, so an instance with
            // orderItemId unset is unequal to one with orderItemId "0", though both send "0".
            if (this.arguments.containsKey("selectedPosition") != listToReasonAction.arguments.containsKey("selectedPosition")) {
                return false;
            }
            if (this.getSelectedPosition() != listToReasonAction.getSelectedPosition()) {
                return false;
            }
            if (this.arguments.containsKey("orderId") != listToReasonAction.arguments.containsKey("orderId")) {
                return false;
            }
            if (this.getOrderId() != null ? !this.getOrderId().equals(listToReasonAction.getOrderId()) : listToReasonAction.getOrderId() != null) {
                return false;
            }
            if (this.arguments.containsKey("orderItemId") != listToReasonAction.arguments.containsKey("orderItemId")) {
                return false;
            }
            if (this.getOrderItemId() != null ? !this.getOrderItemId().equals(listToReasonAction.getOrderItemId()) : listToReasonAction.getOrderItemId() != null) {
                return false;
            }
            if (this.arguments.containsKey("selectedQuantity") != listToReasonAction.arguments.containsKey("selectedQuantity")) {
                return false;
            }
            if (this.getSelectedQuantity() != null ? !this.getSelectedQuantity().equals(listToReasonAction.getSelectedQuantity()) : listToReasonAction.getSelectedQuantity() != null) {
                return false;
            }
            if (this.arguments.containsKey("orderBarcode") != listToReasonAction.arguments.containsKey("orderBarcode")) {
                return false;
            }
            if (this.getOrderBarcode() != null ? !this.getOrderBarcode().equals(listToReasonAction.getOrderBarcode()) : listToReasonAction.getOrderBarcode() != null) {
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
        int selectedQuantityHash = this.getSelectedQuantity() != null ? this.getSelectedQuantity().hashCode() : 0;
        int orderBarcodeHash = this.getOrderBarcode() != null ? this.getOrderBarcode().hashCode() : 0;
        // Folds the five values and the action id with multiplier 31. With selectedPosition 0,
        // selectedQuantity "1" (hash 49) and no other strings, the running total is 28630670
        // before the last step, giving 887550770 plus the action id, wrapped on int overflow.
        return (((((31 + selectedPosition) * 31 + orderIdHash) * 31 + orderItemIdHash) * 31 + selectedQuantityHash) * 31 + orderBarcodeHash) * 31 + this.getActionId();
    }

    @Override
    public String toString() {
        // Unset String arguments print as "null", not the "0" the Bundle would carry.
        return "ListToReason(actionId=" + this.getActionId() + "){selectedPosition=" + this.getSelectedPosition() + ", orderId=" + this.getOrderId() + ", orderItemId=" + this.getOrderItemId() + ", selectedQuantity=" + this.getSelectedQuantity() + ", orderBarcode=" + this.getOrderBarcode() + "}";
    }

}
