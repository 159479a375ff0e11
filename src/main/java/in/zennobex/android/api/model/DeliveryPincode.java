package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Pincode together with the message text about it.
 */
public class DeliveryPincode implements Serializable {

    public String pincode;
    public String pincodeMessage;

}
