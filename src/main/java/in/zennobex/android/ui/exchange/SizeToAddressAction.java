/*
 * Navigation directions for the sizeToAddress action, carrying order id, order item id, a quantity
 * string and an image URL in a name-keyed map. Setters fill the map, and getArguments builds the
 * Bundle with "0" for each unset String and 0 for selectedPosition. equals, hashCode and toString
 * read the map through the getters. Every getter here returns a String or a guarded int, so these
 * methods work even when no setter has run.
 */
package in.zennobex.android.ui.exchange;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import in.zennobex.android.R;

import java.util.HashMap;

public final class SizeToAddressAction
implements NavDirections {
    /**
     * An absent key means unset, and equals compares presence as well as value.
     */
    private final HashMap arguments = new HashMap();

    // The int parameter is not used.
    public SizeToAddressAction(int i) {
        // Starts with every argument unset.
        this();
    }

    private SizeToAddressAction() {
    }

    @Override
    public int getActionId() {
        // Also the last term of hashCode and the number shown by toString.
        return R.id.sizeToAddress;
    }

    @NonNull
    public String getImageURL() {
        // Returns null while unset, although getArguments sends "0" in that case; the other String
        // getters behave the same way.
        return (String)this.arguments.get("imageURL");
    }

    @NonNull
    public String getOrderId() {
        return (String)this.arguments.get("orderId");
    }

    @NonNull
    public String getOrderItemId() {
        return (String)this.arguments.get("orderItemId");
    }

    @NonNull
    public String getQuantity() {
        // quantity is a String here, not an int as in ReasonToSizeAction.
        return (String)this.arguments.get("quantity");
    }

    /**
     * No setter stores selectedPosition, so the missing value reads as 0,
     * the same default that getArguments writes.
     */
    public int getSelectedPosition() {
        return this.arguments.containsKey("selectedPosition") ? (Integer)this.arguments.get("selectedPosition") : 0;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // With only setQuantity("2") called, the Bundle holds selectedPosition 0, quantity "2" and
        // "0" for orderId, orderItemId and imageURL.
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
        if (this.arguments.containsKey("quantity")) {
            bundle.putString("quantity", (String)this.arguments.get("quantity"));
        } else {
            bundle.putString("quantity", "0");
        }
        if (this.arguments.containsKey("imageURL")) {
            bundle.putString("imageURL", (String)this.arguments.get("imageURL"));
        } else {
            bundle.putString("imageURL", "0");
        }
        return bundle;
    }

    @NonNull
    public void setImageURL(@NonNull String string) {
        this.arguments.put("imageURL", string);
    }

    @NonNull
    public void setOrderId(@NonNull String string) {
        // No null check here, unlike setOrderId in ListToQuantityAction and ListToReasonAction.
        this.arguments.put("orderId", string);
    }

    @NonNull
    public void setOrderItemId(@NonNull String string) {
        this.arguments.put("orderItemId", string);
    }

    @NonNull
    public void setQuantity(@NonNull String string) {
        // This is the only setter in the class that rejects null. setImageURL, setOrderId and
        // setOrderItemId store null, which getArguments then forwards because the key exists.
        if (string == null) {
            throw new IllegalArgumentException("Argument \"quantity\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("quantity", string);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            SizeToAddressAction sizeToAddressAction = (SizeToAddressAction)object;
            // Presence is checked before value, so an instance with imageURL unset is unequal to
            // one with imageURL "0", although both send "0".
            if (this.arguments.containsKey("selectedPosition") != sizeToAddressAction.arguments.containsKey("selectedPosition")) {
                return false;
            }
            if (this.getSelectedPosition() != sizeToAddressAction.getSelectedPosition()) {
                return false;
            }
            if (this.arguments.containsKey("orderId") != sizeToAddressAction.arguments.containsKey("orderId")) {
                return false;
            }
            if (this.getOrderId() != null ? !this.getOrderId().equals(sizeToAddressAction.getOrderId()) : sizeToAddressAction.getOrderId() != null) {
                return false;
            }
            if (this.arguments.containsKey("orderItemId") != sizeToAddressAction.arguments.containsKey("orderItemId")) {
                return false;
            }
            if (this.getOrderItemId() != null ? !this.getOrderItemId().equals(sizeToAddressAction.getOrderItemId()) : sizeToAddressAction.getOrderItemId() != null) {
                return false;
            }
            if (this.arguments.containsKey("quantity") != sizeToAddressAction.arguments.containsKey("quantity")) {
                return false;
            }
            if (this.getQuantity() != null ? !this.getQuantity().equals(sizeToAddressAction.getQuantity()) : sizeToAddressAction.getQuantity() != null) {
                return false;
            }
            if (this.arguments.containsKey("imageURL") != sizeToAddressAction.arguments.containsKey("imageURL")) {
                return false;
            }
            if (this.getImageURL() != null ? !this.getImageURL().equals(sizeToAddressAction.getImageURL()) : sizeToAddressAction.getImageURL() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the five values and then the action id with multiplier 31, wrapping on int
        // overflow. With nothing set every term is 0, so the total is 31^6 = 887503681 plus the
        // action id.
        return (((((31 + this.getSelectedPosition()) * 31 + (this.getOrderId() != null ? this.getOrderId().hashCode() : 0)) * 31 + (this.getOrderItemId() != null ? this.getOrderItemId().hashCode() : 0)) * 31 + (this.getQuantity() != null ? this.getQuantity().hashCode() : 0)) * 31 + (this.getImageURL() != null ? this.getImageURL().hashCode() : 0)) * 31 + this.getActionId();
    }

    @Override
    public String toString() {
        // Unset Strings print as "null" rather than the "0" the Bundle would carry.
        return "SizeToAddress(actionId=" + this.getActionId() + "){selectedPosition=" + this.getSelectedPosition() + ", orderId=" + this.getOrderId() + ", orderItemId=" + this.getOrderItemId() + ", quantity=" + this.getQuantity() + ", imageURL=" + this.getImageURL() + "}";
    }

}
