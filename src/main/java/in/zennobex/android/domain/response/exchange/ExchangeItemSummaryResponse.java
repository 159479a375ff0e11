/*
 * Gathers what the exchange summary step shows for one item: image, quantity, delivery message and
 * edd, header, reason, chosen size and the delivery address. It also holds product descriptors
 * such as category, types, gender, age range, style, season, pattern and weave, and day counts
 * since order, shipping and delivery. Values enter only through the long constructor, since there
 * are no setters. Each getter returns its field unchanged, and none of them derives a value.
 */
package in.zennobex.android.domain.response.exchange;

import in.zennobex.android.domain.model.exchange.DeliveryMessage;
import in.zennobex.android.domain.model.exchange.ExchangeAddressItem;
import in.zennobex.android.domain.response.base.ActionResponse;

public final class ExchangeItemSummaryResponse extends ActionResponse {

    private String imageUrl;
    private int qty;
    private DeliveryMessage deliveryMessage;
    private long edd;
    private String headerText;
    private String reason;
    private boolean showSavedReasonComment;
    private String size;
    private boolean isSizeAvailable;
    private String category;
    private String subCategory;
    private String productType;
    private String subProductType;
    private String country;
    /**
     * fromAge and toAge are stored exactly as given, and no check here requires fromAge to be at
     * most toAge.
     */
    private int fromAge;
    private int toAge;
    private String gender;
    private String hbt;
    private String merchType;
    private String style;
    private String season;
    private String pattern;
    private String character;
    private String weave;


    /**
     * These day counters are plain ints taken from the constructor and never computed here. They
     * reflect the moment the response was built and do not advance on their own.
     */
    private int daysSinceOrder;
    private int daysSinceShipped;
    private int daysSinceDelivery;
    private ExchangeAddressItem address;

    public final String getReason() {
        return reason;
    }

    public final String getSeason() {
        return season;
    }

    public final boolean getShowSavedReasonComment() {
        return showSavedReasonComment;
    }

    public final String getSize() {
        return size;
    }

    public final String getStyle() {
        return style;
    }

    public final String getSubCategory() {
        return subCategory;
    }

    public final String getSubProductType() {
        return subProductType;
    }

    public final int getToAge() {
        return toAge;
    }

    public final String getWeave() {
        return weave;
    }

    /**
     * Returns the same address object that was passed in, so edits made through it show up in this
     * response.
     */
    public final ExchangeAddressItem getAddress() {
        return address;
    }

    public final String getCategory() {
        return category;
    }

    public final String getCharacter() {
        return character;
    }

    public final int getDaysSinceDelivery() {
        return daysSinceDelivery;
    }

    public final int getDaysSinceOrder() {
        return daysSinceOrder;
    }

    public final int getDaysSinceShipped() {
        return daysSinceShipped;
    }

    public final DeliveryMessage getDeliveryMessage() {
        return deliveryMessage;
    }

    public final long getEdd() {
        return edd;
    }

    public final int getFromAge() {
        return fromAge;
    }

    public final String getGender() {
        return gender;
    }

    public final String getHbt() {
        return hbt;
    }

    public final String getHeaderText() {
        return headerText;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getMerchType() {
        return merchType;
    }

    public final String getPattern() {
        return pattern;
    }

    public final String getProductType() {
        return productType;
    }

    public final int getQty() {
        return qty;
    }

    /**
     * Parameter order differs from field order. Style, season, pattern, character and weave come
     * after address at the end, and subProductType is last even though its field sits next to
     * productType. With twenty-eight parameters and long runs of Strings and ints, for example
     * daysSinceOrder, daysSinceShipped and daysSinceDelivery, a misplaced argument compiles and
     * lands in the wrong field.
     */
    public ExchangeItemSummaryResponse(String imageUrl, int qty, DeliveryMessage deliveryMessage, long edd, String headerText, String reason, boolean showSavedReasonComment, String size, boolean isSizeAvailable, String category, String subCategory, String productType, String country, int fromAge, int toAge, String gender, String hbt, String merchType, int daysSinceOrder, int daysSinceShipped, int daysSinceDelivery, ExchangeAddressItem address, String style, String season, String pattern, String character, String weave, String subProductType) {
        this.imageUrl = imageUrl;
        this.qty = qty;
        this.deliveryMessage = deliveryMessage;
        this.edd = edd;
        this.headerText = headerText;
        this.reason = reason;
        this.showSavedReasonComment = showSavedReasonComment;
        this.size = size;
        this.isSizeAvailable = isSizeAvailable;
        this.category = category;
        this.subCategory = subCategory;
        this.productType = productType;
        this.country = country;
        this.fromAge = fromAge;
        this.toAge = toAge;
        this.gender = gender;
        this.hbt = hbt;
        this.merchType = merchType;
        this.daysSinceOrder = daysSinceOrder;
        this.daysSinceShipped = daysSinceShipped;
        this.daysSinceDelivery = daysSinceDelivery;
        this.address = address;
        this.style = style;
        this.season = season;
        this.pattern = pattern;
        this.character = character;
        this.weave = weave;
        this.subProductType = subProductType;
    }

    /**
     * Leaves references null, numbers at 0 and both booleans false.
     */
    public ExchangeItemSummaryResponse() {}
}
