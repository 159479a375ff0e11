package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Holder for one address id, passed in at construction.
 */
public class DefaultAddressId implements Serializable {
    public long addressId;

    public DefaultAddressId(long addressId){
        this.addressId = addressId;
    }
}
