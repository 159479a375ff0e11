/*
 * Describes the shipment of one order item: its status, milestones, tracking number, and courier
 * name and link. It also holds the same set of fields for the return leg and the other items in
 * the same shipment.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.Notification;
import in.zennobex.android.api.model.OrderItemMileStone;
import in.zennobex.android.api.model.SimilarOrderItem;

import java.util.List;

public class OrderTrackingResponse extends ActionResponse {

    public String name;
    public String trackingStatus;
    public List<OrderItemMileStone> milestones;
    public String orderId;
    public Notification notification;

    /**
     * The return-leg fields mirror the forward ones: returnTrackingNo, returnTrackingCompanyName
     * and returnCourierPartnerLink match trackingNo, trackingCompanyName and linkToCourierPartner.
     */
    public String returnTrackingCompanyName;
    public String returnCourierPartnerLink;
    public String trackingNo;
    public String returnTrackingNo;
    public String imgUrl;
    public long statusDate;
    public String trackingCompanyName;
    public String linkToCourierPartner;
    public String orderItemId;
    public List<SimilarOrderItem> otherShipmentItems;

}
