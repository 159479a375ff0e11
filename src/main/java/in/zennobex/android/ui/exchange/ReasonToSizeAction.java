/*
 * Navigation directions for the reasonToSize action. It carries order id, order item id, order
 * barcode, reason id, quantity, a remote-request flag and the selected reason text in a name-keyed
 * map. Setters fill the map, and getArguments builds the Bundle, supplying a default for each name
 * not set; equals, hashCode and toString read values through the getters. Before calling equals,
 * hashCode or toString, set reasonId, quantity and makeRemoteRequest, because getReasonId,
 * getQuantity and getMakeRemoteRequest unbox the stored value and throw NullPointerException when
 * it is missing.
 */
package in.zennobex.android.ui.exchange;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import in.zennobex.android.R;

import java.util.HashMap;

public final class ReasonToSizeAction
implements NavDirections {
    /**
     * An absent key means unset. getArguments and equals both depend on telling an absent key from
     * a stored one.
     */
    private final HashMap arguments = new HashMap();

    // The int parameter is not used.
    public ReasonToSizeAction(int i) {
        // Starts every argument unset.
        this();
    }

    private ReasonToSizeAction() {
    }

    @Override
    public int getActionId() {
        return R.id.reasonToSize;
    }

    public boolean getMakeRemoteRequest() {
        // Throws NullPointerException unless enableMakeRemoteRequest has run, even though
        // getArguments reports true in that case.
        return (Boolean)this.arguments.get("makeRemoteRequest");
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

    public int getQuantity() {
        // Unboxes the stored Integer, so it throws NullPointerException before setQuantity is
        // called; getReasonId behaves the same before setReasonId.
        return (Integer)this.arguments.get("quantity");
    }

    public int getReasonId() {
        return (Integer)this.arguments.get("reasonId");
    }

    @NonNull
    public String getSelectedReasonText() {
        // Returns null while unset, whereas getArguments sends "0".
        return (String)this.arguments.get("selectedReasonText");
    }

    /**
     * No setter stores selectedPosition, so this getter returns the same default of 0 that
     * getArguments supplies; equals, hashCode and toString call it.
     */
    public int getSelectedPosition() {
        Integer selectedPosition = (Integer)this.arguments.get("selectedPosition");
        return selectedPosition != null ? selectedPosition : 0;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Defaults are 0 for selectedPosition, reasonId and quantity, "0" for each String, and
        // true for makeRemoteRequest. With only setReasonId(5) and setQuantity(2) called, the
        // Bundle carries reasonId 5, quantity 2, makeRemoteRequest true and "0" for orderId,
        // orderItemId, orderBarcode and selectedReasonText.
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
        if (this.arguments.containsKey("reasonId")) {
            bundle.putInt("reasonId", ((Integer)this.arguments.get("reasonId")).intValue());
        } else {
            bundle.putInt("reasonId", 0);
        }
        if (this.arguments.containsKey("quantity")) {
            bundle.putInt("quantity", ((Integer)this.arguments.get("quantity")).intValue());
        } else {
            bundle.putInt("quantity", 0);
        }
        if (this.arguments.containsKey("orderBarcode")) {
            bundle.putString("orderBarcode", (String)this.arguments.get("orderBarcode"));
        } else {
            bundle.putString("orderBarcode", "0");
        }
        if (this.arguments.containsKey("makeRemoteRequest")) {
            bundle.putBoolean("makeRemoteRequest", ((Boolean)this.arguments.get("makeRemoteRequest")).booleanValue());
        } else {
            // Unlike the other defaults this one is true, so enableMakeRemoteRequest leaves the
            // Bundle unchanged. It only alters what getMakeRemoteRequest, equals and hashCode see.
            bundle.putBoolean("makeRemoteRequest", true);
        }
        if (this.arguments.containsKey("selectedReasonText")) {
            bundle.putString("selectedReasonText", (String)this.arguments.get("selectedReasonText"));
        } else {
            bundle.putString("selectedReasonText", "0");
        }
        return bundle;
    }

    // Always sets makeRemoteRequest to true.
    @NonNull
    public void enableMakeRemoteRequest() {
        // No method stores false, so getMakeRemoteRequest either returns true or throws.
        this.arguments.put("makeRemoteRequest", Boolean.TRUE);
    }

    @NonNull
    public void setOrderBarcode(@NonNull String string) {
        this.arguments.put("orderBarcode", string);
    }

    @NonNull
    public void setOrderId(@NonNull String string) {
        // No setter in this class rejects null. A null stored here reaches the Bundle as null
        // because the key is then present.
        this.arguments.put("orderId", string);
    }

    @NonNull
    public void setOrderItemId(@NonNull String string) {
        this.arguments.put("orderItemId", string);
    }

    @NonNull
    public void setQuantity(int n) {
        this.arguments.put("quantity", n);
    }

    @NonNull
    public void setReasonId(int n) {
        // Any int is accepted, including 0, which matches the Bundle default and so looks the same
        // to the receiver as an unset value.
        this.arguments.put("reasonId", n);
    }

    @NonNull
    public void setSelectedReasonText(@NonNull String string) {
        this.arguments.put("selectedReasonText", string);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            ReasonToSizeAction reasonToSizeAction = (ReasonToSizeAction)object;
            // Presence is compared before value for every argument, so an instance that called
            // enableMakeRemoteRequest and one that did not are unequal even though their Bundles
            // match.
            if (this.arguments.containsKey("selectedPosition") != reasonToSizeAction.arguments.containsKey("selectedPosition")) {
                return false;
            }
            if (this.getSelectedPosition() != reasonToSizeAction.getSelectedPosition()) {
                return false;
            }
            if (this.arguments.containsKey("orderId") != reasonToSizeAction.arguments.containsKey("orderId")) {
                return false;
            }
            if (this.getOrderId() != null ? !this.getOrderId().equals(reasonToSizeAction.getOrderId()) : reasonToSizeAction.getOrderId() != null) {
                return false;
            }
            if (this.arguments.containsKey("orderItemId") != reasonToSizeAction.arguments.containsKey("orderItemId")) {
                return false;
            }
            if (this.getOrderItemId() != null ? !this.getOrderItemId().equals(reasonToSizeAction.getOrderItemId()) : reasonToSizeAction.getOrderItemId() != null) {
                return false;
            }
            if (this.arguments.containsKey("reasonId") != reasonToSizeAction.arguments.containsKey("reasonId")) {
                return false;
            }
            // When neither instance stores reasonId, the presence check passes and this unboxing
            // throws NullPointerException; quantity and makeRemoteRequest below behave the same.
            if (this.getReasonId() != reasonToSizeAction.getReasonId()) {
                return false;
            }
            if (this.arguments.containsKey("quantity") != reasonToSizeAction.arguments.containsKey("quantity")) {
                return false;
            }
            if (this.getQuantity() != reasonToSizeAction.getQuantity()) {
                return false;
            }
            if (this.arguments.containsKey("orderBarcode") != reasonToSizeAction.arguments.containsKey("orderBarcode")) {
                return false;
            }
            if (this.getOrderBarcode() != null ? !this.getOrderBarcode().equals(reasonToSizeAction.getOrderBarcode()) : reasonToSizeAction.getOrderBarcode() != null) {
                return false;
            }
            if (this.arguments.containsKey("makeRemoteRequest") != reasonToSizeAction.arguments.containsKey("makeRemoteRequest")) {
                return false;
            }
            if (this.getMakeRemoteRequest() != reasonToSizeAction.getMakeRemoteRequest()) {
                return false;
            }
            if (this.arguments.containsKey("selectedReasonText") != reasonToSizeAction.arguments.containsKey("selectedReasonText")) {
                return false;
            }
            if (this.getSelectedReasonText() != null ? !this.getSelectedReasonText().equals(reasonToSizeAction.getSelectedReasonText()) : reasonToSizeAction.getSelectedReasonText() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the eight values with multiplier 31 and then the action id, counting
        // makeRemoteRequest as 1 or 0. The sum wraps on int overflow.
        return ((((((((31 + this.getSelectedPosition()) * 31 + (this.getOrderId() != null ? this.getOrderId().hashCode() : 0)) * 31 + (this.getOrderItemId() != null ? this.getOrderItemId().hashCode() : 0)) * 31 + this.getReasonId()) * 31 + this.getQuantity()) * 31 + (this.getOrderBarcode() != null ? this.getOrderBarcode().hashCode() : 0)) * 31 + (this.getMakeRemoteRequest() ? 1 : 0)) * 31 + (this.getSelectedReasonText() != null ? this.getSelectedReasonText().hashCode() : 0)) * 31 + this.getActionId();
    }

    @Override
    public String toString() {
        // Unset Strings print as "null", and an unset reasonId, quantity or makeRemoteRequest
        // makes this throw.
        return "ReasonToSize(actionId=" + this.getActionId() + "){selectedPosition=" + this.getSelectedPosition() + ", orderId=" + this.getOrderId() + ", orderItemId=" + this.getOrderItemId() + ", reasonId=" + this.getReasonId() + ", quantity=" + this.getQuantity() + ", orderBarcode=" + this.getOrderBarcode() + ", makeRemoteRequest=" + this.getMakeRemoteRequest() + ", selectedReasonText=" + this.getSelectedReasonText() + "}";
    }

}
