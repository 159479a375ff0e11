package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Delivery status text in three message strings, plus a delivered flag.
 */
public class DeliveryMessageInfo implements Serializable{
    public String normalMsg;
    public String delMsg;
    public String blackMsg;
    public boolean isDelivered;
}
