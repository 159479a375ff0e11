/*
 * Describes one sub-order: its id and status, allowed actions, the shipment, milestone data in two
 * forms, messages, payment method, customer products and whether a return or exchange id is
 * required.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

public class SubOrderInfo implements Serializable {

    public String mileStoneMessage;

    public String orderId;

    /**
     * Holds the allowed-action flags; requireReturnId and requireExchangeId also appear as
     * separate fields below.
     */
    public SubOrderActions actions;
    public String orderStatusCode;
    public String orderStatusDescription;
    public ShipmentInfo shipment;
    public DeliveryMessageInfo otherMessage;
    public String cancelMessage;
    public List<OrdersMileStonesInfo> mileStones;
    public boolean isDelivered;
    public String refundMessage;
    public List<OrderTimeLogsInfo> orderTimeLogs;
    public String payMethod;
    public MilestoneInfo milestoneV2;
    public NotificationInfo notification;
    public List<CustomerProductInfo> customerProductResponses;
    public boolean isNeedTrackingBlock;
    public DeliveryMessageInfo deliveryMessage;
    public String barCode;
    public boolean requireReturnId;
    public boolean requireExchangeId;

    public String ratingId;

}
