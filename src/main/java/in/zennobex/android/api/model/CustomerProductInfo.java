/*
 * Order line item as the customer sees it. It gathers catalog attributes, listing and funnel
 * placement, prices and discounts, order and item status, return and refund details, rating state
 * and available actions in one serializable record. It has no behaviour; callers read the public
 * fields directly.
 */
package in.zennobex.android.api.model;

import in.zennobex.android.domain.model.orders.listing.ReturnInfoMessage;

import java.io.Serializable;
import java.util.List;

public class CustomerProductInfo implements Serializable {
    public int id;
    public String itemId;
    public String name;
    public String brand;
    public String colour;
    public String size;
    public String category;
    public String subcategory;
    public int number;
    public int fromAge;
    public int toAge;
    public String gender;
    public String site;
    public String country;
    public String merchType;
    public String sortBy;
    public String sortBarGroup;
    public String sortBar;
    public int deliveryDays;
    public String section;
    public String subSection;
    public String funnel;
    public String funnel_section;
    public int funnel_row;
    public String funnel_tile;
    public String plp;
    public double regularPrice;
    public double retailPrice;
    /**
     * discount, onSale, isPresale and discountPercentage are ints, while hasAlreadyRated and
     * shouldShowRatingBar are booleans.
     */
    public int discount;
    public int onSale;
    public int isPresale;
    public int discountPercentage;
    public String source;
    public String imgUrl;
    public String productType;
    public double priceAfterAllDiscount;
    public String atcDate;
    public String sku;
    public String shortName;
    public String orderStatusDescription;
    public String orderProductStatus;
    public String imageItemStatus;
    public String itemStatus;
    public String itemStatusMessage;
    public List<String> itemStatusTag;
    public List<SkuAttrsInfo> skuAttrs;
    public double refundCredit;
    public double refundPrice;
    public String skuRackStatus;
    public int selectedRating;
    public boolean shouldShowRatingBar;
    public int showTrackOrder;
    public DiscountDetailInfo discountDetail;
    public boolean hasAlreadyRated;
    public List<OrderItemActions> actions;
    public Milestone milestone;
    public String hsBrandLabel;
    public String reasonForNoReturn;
    public NotificationInfo notification;
    public ReturnInfoMessage returnTagMessage;

    /**
     * returnRefund is a separate amount from refundCredit and refundPrice, and partialCancel is a
     * String, not a boolean.
     */
    public double returnRefund;
    public String partialCancel;
}
