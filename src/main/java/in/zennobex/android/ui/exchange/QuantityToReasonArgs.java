/*
 * Carries the navigation arguments for the quantityToReason action. Setters put values into a map
 * keyed by argument name, and getArguments turns that map into a Bundle, filling each absent key
 * with a default. equals, hashCode and toString all go through the getters. equals also compares
 * which keys were set, so two instances match only when the same arguments were set to equal
 * values.
 */
package in.zennobex.android.ui.exchange;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import in.zennobex.android.R;

import java.util.HashMap;

/**
 * Directions for the quantityToReason action together with its arguments.
 */
public final class QuantityToReasonArgs implements NavDirections {
    /**
     * Raw map from argument name to boxed value; it holds only keys that a setter stored, which is
     * how getArguments and equals tell set arguments from unset ones.
     */
    private final HashMap arguments;

    // The argument only selects this constructor and is not used
    public QuantityToReasonArgs(int ignored) {
        this();
    }

    private QuantityToReasonArgs() {
        this.arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on every call, so putting values into it does not change this
        // object's map.
        Bundle result = new Bundle();
        // Each argument is copied when present and given a default otherwise: 0 for the int and
        // the string "0" for the strings. With only setOrderId("A12") called, the Bundle holds
        // selectedPosition 0, orderId "A12", and "0" for orderItemId, selectedQuantity and
        // orderBarcode.
        if (this.arguments.containsKey("selectedPosition")) {
            // The cast expects an Integer under this key; a value of any other type throws
            // ClassCastException.
            int selectedPosition = (Integer) this.arguments.get("selectedPosition");
            result.putInt("selectedPosition", selectedPosition);
        } else {
            result.putInt("selectedPosition", 0);
        }

        if (this.arguments.containsKey("orderId")) {
            String orderId = (String) this.arguments.get("orderId");
            result.putString("orderId", orderId);
        } else {
            result.putString("orderId", "0");
        }

        if (this.arguments.containsKey("orderItemId")) {
            String orderItemId = (String) this.arguments.get("orderItemId");
            result.putString("orderItemId", orderItemId);
        } else {
            result.putString("orderItemId", "0");
        }

        if (this.arguments.containsKey("selectedQuantity")) {
            String selectedQuantity = (String) this.arguments.get("selectedQuantity");
            result.putString("selectedQuantity", selectedQuantity);
        } else {
            result.putString("selectedQuantity", "0");
        }

        if (this.arguments.containsKey("orderBarcode")) {
            String orderBarcode = (String) this.arguments.get("orderBarcode");
            result.putString("orderBarcode", orderBarcode);
        } else {
            result.putString("orderBarcode", "0");
        }
        return result;
    }

    @Override
    public final int getActionId() {
        // The action id from the navigation graph; it also feeds into hashCode and toString.
        return R.id.quantityToReason;
    }

    @SuppressWarnings("unchecked")
    public final void setOrderBarcode(@NonNull String orderBarcode) {
        // Each setter overwrites any earlier value stored for its key.
        this.arguments.put("orderBarcode", orderBarcode);
    }

    @SuppressWarnings("unchecked")
    public final void setOrderId(@NonNull String orderId) {
        this.arguments.put("orderId", orderId);
    }

    @SuppressWarnings("unchecked")
    public final void setOrderItemId(@NonNull String orderItemId) {
        this.arguments.put("orderItemId", orderItemId);
    }

    public final int getSelectedPosition() {
        // Falls back to 0, the default getArguments uses, when selectedPosition is not in the map.
        Object selectedPosition = this.arguments.get("selectedPosition");
        return selectedPosition != null ? (Integer) selectedPosition : 0;
    }

    @NonNull
    public final String getOrderId() {
        // Reads the map directly, so the "0" default that getArguments supplies does not apply
        // here.
        return (String) this.arguments.get("orderId");
    }

    @NonNull
    public final String getOrderItemId() {
        return (String) this.arguments.get("orderItemId");
    }

    @NonNull
    public final String getSelectedQuantity() {
        return (String) this.arguments.get("selectedQuantity");
    }

    @NonNull
    public final String getOrderBarcode() {
        return (String) this.arguments.get("orderBarcode");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            QuantityToReasonArgs that = (QuantityToReasonArgs) object;
            if (this.arguments.containsKey("selectedPosition") != that.arguments.containsKey("selectedPosition")) {
                return false;
            } else if (this.getSelectedPosition() != that.getSelectedPosition()) {
                return false;
            } else if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                return false;
            } else if (this.getOrderId() != null) {
                if (!this.getOrderId().equals(that.getOrderId())) {
                    return false;
                }
            } else if (that.getOrderId() != null) {
                return false;
            }

            // The remaining string arguments follow the same presence-then-value pattern.
            if (this.arguments.containsKey("orderItemId") != that.arguments.containsKey("orderItemId")) {
                return false;
            } else if (this.getOrderItemId() != null) {
                if (!this.getOrderItemId().equals(that.getOrderItemId())) {
                    return false;
                }
            } else if (that.getOrderItemId() != null) {
                return false;
            }

            if (this.arguments.containsKey("selectedQuantity") != that.arguments.containsKey("selectedQuantity")) {
                return false;
            } else if (this.getSelectedQuantity() != null) {
                if (!this.getSelectedQuantity().equals(that.getSelectedQuantity())) {
                    return false;
                }
            } else if (that.getSelectedQuantity() != null) {
                return false;
            }

            if (this.arguments.containsKey("orderBarcode") != that.arguments.containsKey("orderBarcode")) {
                return false;
            } else {
                if (this.getOrderBarcode() != null) {
                    if (!this.getOrderBarcode().equals(that.getOrderBarcode())) {
                        return false;
                    }
                } else if (that.getOrderBarcode() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Standard 31-based combination, with null strings counting as 0. With nothing set, the
        // result goes 1, 31, 961, 29791, 923521, 28629151, and then 31 × 28629151 = 887503681 plus
        // the action id, wrapping on int overflow.
        result = 31 * result + this.getSelectedPosition();
        result = 31 * result + (this.getOrderId() != null ? this.getOrderId().hashCode() : 0);
        result = 31 * result + (this.getOrderItemId() != null ? this.getOrderItemId().hashCode() : 0);
        result = 31 * result + (this.getSelectedQuantity() != null ? this.getSelectedQuantity().hashCode() : 0);
        result = 31 * result + (this.getOrderBarcode() != null ? this.getOrderBarcode().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public final String toString() {
        // Prints the getter values, so unset strings show as null here even though getArguments
        // would send "0".
        return "QuantityToReason(actionId=" + this.getActionId() + "){" +
                "selectedPosition=" + this.getSelectedPosition() + ", " +
                "orderId=" + this.getOrderId() + ", " +
                "orderItemId=" + this.getOrderItemId() + ", " +
                "selectedQuantity=" + this.getSelectedQuantity() + ", " +
                "orderBarcode=" + this.getOrderBarcode() + "" +
                "}";
    }
}
