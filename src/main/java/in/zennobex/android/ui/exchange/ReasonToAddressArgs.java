/*
 * Carries the navigation arguments for the reasonToAddress action. Setters put values into a map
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
 * Directions for the reasonToAddress action together with its arguments.
 */
public final class ReasonToAddressArgs implements NavDirections {
    /**
     * Raw map from argument name to boxed value; it holds only keys that a setter stored, which is
     * how getArguments and equals tell set arguments from unset ones.
     */
    private final HashMap arguments;

    // The argument only selects this constructor and is not used
    public ReasonToAddressArgs(int ignored) {
        this();
    }

    private ReasonToAddressArgs() {
        this.arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on every call, so putting values into it does not change this
        // object's map.
        Bundle result = new Bundle();
        // Each argument is copied when present and given a default otherwise: 0 for the ints and
        // the string "0" for the strings. With only setQuantity(2) called, the Bundle holds
        // selectedPosition 0, quantity 2, and "0" for orderId, orderItemId and imageURL.
        if (this.arguments.containsKey("selectedPosition")) {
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

        if (this.arguments.containsKey("quantity")) {
            // Expects the Integer that setQuantity boxes; a value of another type under this key
            // throws ClassCastException.
            int quantity = (Integer) this.arguments.get("quantity");
            result.putInt("quantity", quantity);
        } else {
            result.putInt("quantity", 0);
        }

        if (this.arguments.containsKey("imageURL")) {
            String imageURL = (String) this.arguments.get("imageURL");
            result.putString("imageURL", imageURL);
        } else {
            result.putString("imageURL", "0");
        }

        return result;
    }

    @Override
    public final int getActionId() {
        // The action id from the navigation graph; it also feeds into hashCode and toString.
        return R.id.reasonToAddress;
    }

    @SuppressWarnings("unchecked")
    public final void setImageURL(@NonNull String imageURL) {
        this.arguments.put("imageURL", imageURL);
    }

    @SuppressWarnings("unchecked")
    public final void setOrderId(@NonNull String orderId) {
        this.arguments.put("orderId", orderId);
    }

    @SuppressWarnings("unchecked")
    public final void setOrderItemId(@NonNull String orderItemId) {
        this.arguments.put("orderItemId", orderItemId);
    }

    @SuppressWarnings("unchecked")
    public final void setQuantity(int quantity) {
        // Autoboxes the int, so getArguments and getQuantity can later unbox it.
        this.arguments.put("quantity", quantity);
    }

    public final int getSelectedPosition() {
        // Falls back to 0, the default getArguments uses, when selectedPosition is not in the map.
        Object selectedPosition = this.arguments.get("selectedPosition");
        return selectedPosition != null ? (Integer) selectedPosition : 0;
    }

    @NonNull
    public final String getOrderId() {
        return (String) this.arguments.get("orderId");
    }

    @NonNull
    public final String getOrderItemId() {
        return (String) this.arguments.get("orderItemId");
    }

    public final int getQuantity() {
        // Unboxes the stored value with no fallback, unlike getSelectedPosition.
        return (Integer) this.arguments.get("quantity");
    }

    @NonNull
    public final String getImageURL() {
        // Reads the map directly, so the "0" default that getArguments supplies does not apply
        // here.
        return (String) this.arguments.get("imageURL");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ReasonToAddressArgs that = (ReasonToAddressArgs) object;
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

            // orderItemId and imageURL follow the same presence-then-value pattern, with a
            // null-safe string comparison.
            if (this.arguments.containsKey("orderItemId") != that.arguments.containsKey("orderItemId")) {
                return false;
            } else if (this.getOrderItemId() != null) {
                if (!this.getOrderItemId().equals(that.getOrderItemId())) {
                    return false;
                }
            } else if (that.getOrderItemId() != null) {
                return false;
            }

            // quantity is compared as an int once its presence matches on both sides.
            if (this.arguments.containsKey("quantity") != that.arguments.containsKey("quantity")) {
                return false;
            } else if (this.getQuantity() != that.getQuantity()) {
                return false;
            } else if (this.arguments.containsKey("imageURL") != that.arguments.containsKey("imageURL")) {
                return false;
            } else {
                if (this.getImageURL() != null) {
                    if (!this.getImageURL().equals(that.getImageURL())) {
                        return false;
                    }
                } else if (that.getImageURL() != null) {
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
        // Needs quantity in the map, or unboxing throws; toString has the
        // same need.
        result = 31 * result + this.getSelectedPosition();
        result = 31 * result + (this.getOrderId() != null ? this.getOrderId().hashCode() : 0);
        result = 31 * result + (this.getOrderItemId() != null ? this.getOrderItemId().hashCode() : 0);
        // With quantity 2 and everything else unset, the result goes 1, 31, 961, 29791, 923523,
        // 28629213, and then 31 × 28629213 = 887505603 plus the action id, wrapping on int
        // overflow.
        result = 31 * result + this.getQuantity();
        result = 31 * result + (this.getImageURL() != null ? this.getImageURL().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public final String toString() {
        // Prints the getter values, so unset strings show as null here even though getArguments
        // would send "0".
        return "ReasonToAddress(actionId=" + this.getActionId() + "){" +
                "selectedPosition=" + this.getSelectedPosition() + ", " +
                "orderId=" + this.getOrderId() + ", " +
                "orderItemId=" + this.getOrderItemId() + ", " +
                "quantity=" + this.getQuantity() + ", " +
                "imageURL=" + this.getImageURL() + "" +
                "}";
    }
}
