/*
 * Describes one shipment of an order: status text, courier tracking data, the products it carries,
 * amounts and a delivery message.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

public class ShipmentInfo implements Serializable {

    /**
     * Action names offered for this shipment, kept as plain strings.
     */
    public List<String> actions;
    public String orderStatusInfo;
    public String orderId;
    public String parentOrderId;
    public String reasonForNoReturn;
    public String linkToCourierPartner;
    public String trackingNo;
    public String trackingCompanyName;
    public List<MyOrdersProductInfo> products;
    public double totalAmount;
    public double payAmount;
    public DeliveryMessageInfo deliveryMessage;
    public double postage;
}
