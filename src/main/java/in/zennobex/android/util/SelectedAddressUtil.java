/*
 * A single lazily created instance keeps one address id, with -1 meaning none. The id can be set
 * directly or from an AddressItem, and getSelectedAddressId returns it as decimal text, so 1234
 * becomes "1234".
 */
package in.zennobex.android.util;

import in.zennobex.android.api.model.AddressItem;

/**
 * The delivery address the user picked in this session (-1 when none). Cleared on sign-out.
 */
public final class SelectedAddressUtil {
    private static SelectedAddressUtil instance;

    private long addressId = -1;

    private SelectedAddressUtil() {
    }

    public static synchronized SelectedAddressUtil getInstance() {
        if (instance == null) {
            instance = new SelectedAddressUtil();
        }
        return instance;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    /** The selected id as the address APIs take it ("-1" when none). */
    public String getSelectedAddressId() {
        return String.valueOf(addressId);
    }

    /** Selects the given address, or none for null. */
    public void setSelectedAddress(AddressItem address) {
        this.addressId = address != null ? address.id : -1;
    }
}
