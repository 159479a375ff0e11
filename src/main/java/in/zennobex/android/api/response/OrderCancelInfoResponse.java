/*
 * Describes what can be cancelled in an order: the items, the order ids, the reasons and refund
 * modes on offer, and the shipping-fee text. The outer class and all three nested classes
 * implement Serializable, so they can go through Java serialization together. All fields are
 * public and unprocessed.
 */
package in.zennobex.android.api.response;

import java.io.Serializable;
import java.util.List;

public class OrderCancelInfoResponse extends ActionResponse implements Serializable {

    public List<CancellableOrderItem> cancellableOrderItems;
    public List<Integer> cancellableOrderIds;
    public List<CancellationReason> cancellationReasons;
    public List<RefundMode> refundModes;
    public String shippingFeeInfo;

    /**
     * One cancellable line item. qty and cancelledQuantity are separate counts, and partialCancel
     * is held as a String, not a boolean.
     */
    public static class CancellableOrderItem implements Serializable {
        public String productName;
        public int qty;
        public double refundPrice;
        public boolean isCancelled;
        public int cancelledQuantity;
        public String size;
        public String sku;
        public double refundCredit;
        public String hsBrandLabel;
        public int orderId;
        public String imgUrl;
        public String partialCancel;
    }

    /**
     * A cancellation reason with an id and text. isSelected is a mutable flag stored on the reason
     * itself.
     */
    public static class CancellationReason implements Serializable {
        public int id;
        public String description;
        public boolean isSelected;
    }

    /**
     * A refund option with its type, title and information text, plus its own isSelected flag.
     */
    public static class RefundMode implements Serializable {
        public String refundType;
        public String title;
        public boolean isSelected;
        public String information;
    }
}
