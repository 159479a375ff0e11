/*
 * Presents one milestone of an order's tracking timeline for data binding. Its position is
 * compared with colorPosition to decide whether the step is reached, and with totalMilesTones to
 * spot the last step. The milestone's short code chooses the icon and whether a courier link
 * applies. Tracking text and links are supplied by the caller, and the listener is held weakly.
 */
package in.zennobex.android.viewmodel;

import in.zennobex.android.R;
import in.zennobex.android.api.model.OrderItemMileStone;
import in.zennobex.android.api.model.OrderItemTimeLog;
import in.zennobex.android.interfaces.PairActionCallback;

import java.lang.ref.WeakReference;
import java.util.List;

public final class OrderMilestoneViewModel extends BaseImageViewModel {

    public static final int DEFAULT_POSITION = 0;
    private OrderItemMileStone orderItemMileStone;
    private int position;
    private int colorPosition;
    private int totalMilesTones;
    private boolean active;
    private WeakReference<PairActionCallback> orderTrackingListener;
    private String trackingData;
    private String trackingCompany;
    private String returnCourierPartnerLink;
    private String linkToCourierPartner;

    public OrderMilestoneViewModel(OrderItemMileStone orderItemMileStone, int position, int colorPosition, int totalMilesTones, boolean active, String trackingNumber, String trackingCompany, PairActionCallback listener, String returnCourierPartnerLink, String linkToCourierPartner) {
        this.orderItemMileStone = orderItemMileStone;
        this.position = position;
        this.colorPosition = colorPosition;
        this.totalMilesTones = totalMilesTones;
        this.active = active;
        this.trackingData = trackingNumber;
        this.trackingCompany = trackingCompany;
        this.returnCourierPartnerLink = returnCourierPartnerLink;
        this.linkToCourierPartner = linkToCourierPartner;
        this.orderTrackingListener = new WeakReference<>(listener);
    }

    /**
     * Steps up to and including colorPosition count as reached: with colorPosition 2, positions 0,
     * 1 and 2 are reached and 3 is not.
     */
    public boolean isReached() {
        return this.position <= this.colorPosition;
    }

    /**
     * True only for the first or last step, and only when that step has no time logs; with
     * totalMilesTones 5, position 0 or 4 with null timeLogs returns true, and position 2 never
     * does.
     */
    public boolean isMissingTimeLogs() {
        List<OrderItemTimeLog> timeLogs = this.orderItemMileStone.timeLogs;
        return (timeLogs == null &&
                this.position == DEFAULT_POSITION) ||
                (timeLogs == null &&
                        this.position == this.totalMilesTones - 1);
    }

    /**
     * Adds a third case to the isMissingTimeLogs test: with totalMilesTones 4, position 3 returns
     * true whatever its logs, position 0 only with null logs, and positions 1 and 2 return false.
     */
    public boolean isLastStepPending() {
        return (this.orderItemMileStone.timeLogs == null && this.position == DEFAULT_POSITION) ||
                (this.orderItemMileStone.timeLogs == null && this.position == this.totalMilesTones - 1)
                || (orderItemMileStone != null && this.position == this.totalMilesTones - 1);
    }

    /**
     * The code checks treat a null code as matching no milestone type.
     */
    public boolean isPickup() {
        return "PC".equalsIgnoreCase(orderItemMileStone.code);
    }

    public boolean isDispatchedOrPickedUp() {
        return "SD".equalsIgnoreCase(orderItemMileStone.code) ||
                "PC".equalsIgnoreCase(orderItemMileStone.code);
    }

    /**
     * A PC step shows a link only when a return courier link was given, and an SD step only when
     * the forward courier link was given; any other code never shows one.
     */
    public boolean shouldShowCourierLink() {
        if("PC".equalsIgnoreCase(orderItemMileStone.code) && returnCourierPartnerLink != null) {
            return true;
        } else return "SD".equalsIgnoreCase(orderItemMileStone.code) && linkToCourierPartner != null;
    }

    public int getIconRes() {
        // Checks for null first because a switch on a null String throws NullPointerException;
        // unknown codes and a null code both get the generic milestone icon.
        if (orderItemMileStone.code != null) {
            switch (orderItemMileStone.code) {

                case "OP":
                    return R.drawable.ic_order_placed;
                case "SD":
                    return R.drawable.ic_delivery_fast;
                case "CD":
                    return R.drawable.ic_cancelled;
                case "DD":
                    return R.drawable.ic_order_delivered;
                case "RR":
                    return R.drawable.ic_return_request;
                case "RF":
                    return R.drawable.ic_money;
                case "RT":
                    return R.drawable.ic_return;
                case "IH":
                    return R.drawable.ic_globe;
                case "PC":
                    return R.drawable.ic_pickup;
                case "PAV":
                    return R.drawable.ic_processing;
                default:
                    return R.drawable.ic_milestone;
            }
        }
        return R.drawable.ic_milestone;
    }

    public String getMilestoneName() {
        return orderItemMileStone.name;
    }

    public String getRemark() {
        return orderItemMileStone.remark;
    }

    /**
     * Renders position as decimal text, so position 0 gives "0"; the value is not shifted to start
     * at one.
     */
    public String getPositionLabel() {
        StringBuilder spb = new StringBuilder();
        spb.append("").append(position);
        return spb.toString();
    }

    public String getTrackingCompany() {
        return trackingCompany;
    }

    public String getTrackingData() {
        return trackingData;
    }

    public boolean isActive() {
        return active;
    }
}
