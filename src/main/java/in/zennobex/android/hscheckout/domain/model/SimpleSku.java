/*
 * Describes one SKU as a flat value object of 34 fields: identity and text strings, float and int
 * prices, counts of stock and delivery days, an age range, several int fields with flag-like
 * names, and colour strings. It also nests a list of Attribute pairs and a DeliveryMessage.
 * Instances come from the full constructor, or from the mask constructor, which swaps selected
 * arguments for zero values; the no-arg constructor sets every mask bit. toString, hashCode and
 * equals all walk the fields in constructor-parameter order and defer to the nested objects' own
 * methods, so equality is by value down through the nested list and message.
 */
package in.zennobex.android.hscheckout.domain.model;


import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleSku {
    /**
     * No check ties fromAge to toAge; the constructor accepts any pair, including a fromAge above
     * toAge.
     */
    private int fromAge;
    private int toAge;
    /**
     * Stored by reference, and its contents feed equals and hashCode through ArrayList's
     * element-wise rules, so changing the list after the object sits in a hash set changes its
     * hash.
     */
    private ArrayList<Attribute> attrs;
    private int availableQuantity;
    private String colour;
    private int canWishList;
    private String deliveryDate;
    /**
     * A nested value object; its own equals and hashCode take part in this class's, and a null
     * contributes 0.
     */
    private DeliveryMessage deliveryMessage;
    private int deliveryDays;
    private String deliveryMsg;
    private int discount;
    private String edd;
    private String eddColor;
    private String eddPrefix;
    private String eddTextColor;
    private String gender;
    private String genderLvlSizeChartUrl;
    private int highlightEDD;
    private String merchType;
    /**
     * Held as an int, not a boolean, as are onSale, canWishList and highlightEDD; equals and
     * hashCode use the exact number, so 1 and 2 count as different.
     */
    private int isPresale;
    private boolean isSelected;
    private int maxDeliveryDays;
    private int onSale;
    /**
     * price is an int while retailPrice and regularPrice are floats, so price adds its value
     * straight to the hash and is compared with !=.
     */
    private int price;
    private String productName;
    private String rackStatus;
    private float regularPrice;
    private float retailPrice;
    private String saleType;
    private int selectMaxValue;
    private String shippingReturnInfoForSku;
    private String size;
    /**
     * sku and skuId are separate strings with no link enforced between them; each is compared and
     * hashed on its own.
     */
    private String sku;
    private String skuId;

    /**
     * Parameter order differs from field declaration order; toString, hashCode and equals all
     * follow this parameter order, starting with isSelected, so keep the four in step when adding
     * a field.
     */
    public SimpleSku(boolean isSelected, String productName, String skuId, ArrayList<Attribute> attrs,
            float retailPrice, float regularPrice, int availableQuantity, String saleType, String deliveryDate,
            int deliveryDays, int maxDeliveryDays, String rackStatus, String gender, String colour, int fromAge,
            int toAge, String deliveryMsg, String eddPrefix, int discount, int isPresale, int onSale, int canWishList,
            int highlightEDD, String edd, String eddColor, String eddTextColor, String shippingReturnInfoForSku,
            String genderLvlSizeChartUrl, String sku, String size, int selectMaxValue, int price, String merchType,
            DeliveryMessage deliveryMessage) {
        // Assigns every argument straight to its field with no validation or copying, so null
        // strings, a null list and a null DeliveryMessage are all accepted.
        this.isSelected = isSelected;
        this.productName = productName;
        this.skuId = skuId;
        this.attrs = attrs;
        this.retailPrice = retailPrice;
        this.regularPrice = regularPrice;
        this.availableQuantity = availableQuantity;
        this.saleType = saleType;
        this.deliveryDate = deliveryDate;
        this.deliveryDays = deliveryDays;
        this.maxDeliveryDays = maxDeliveryDays;
        this.rackStatus = rackStatus;
        this.gender = gender;
        this.colour = colour;
        this.fromAge = fromAge;
        this.toAge = toAge;
        this.deliveryMsg = deliveryMsg;
        this.eddPrefix = eddPrefix;
        this.discount = discount;
        this.isPresale = isPresale;
        this.onSale = onSale;
        this.canWishList = canWishList;
        this.highlightEDD = highlightEDD;
        this.edd = edd;
        this.eddColor = eddColor;
        this.eddTextColor = eddTextColor;
        this.shippingReturnInfoForSku = shippingReturnInfoForSku;
        this.genderLvlSizeChartUrl = genderLvlSizeChartUrl;
        this.sku = sku;
        this.size = size;
        this.selectMaxValue = selectMaxValue;
        this.price = price;
        this.merchType = merchType;
        this.deliveryMessage = deliveryMessage;
    }

    // Each bit set in defaultMask (first 32 arguments) or extraDefaultMask (last two)
    // replaces the matching argument with its default value.
    public SimpleSku(boolean isSelected, String productName, String skuId, ArrayList attrs, float retailPrice,
            float regularPrice, int availableQuantity, String saleType, String deliveryDate, int deliveryDays,
            int maxDeliveryDays, String rackStatus, String gender, String colour, int fromAge, int toAge,
            String deliveryMsg, String eddPrefix, int discount, int isPresale, int onSale, int canWishList,
            int highlightEDD, String edd, String eddColor, String eddTextColor, String shippingReturnInfoForSku,
            String genderLvlSizeChartUrl, String sku, String size, int selectMaxValue, int price, String merchType,
            DeliveryMessage deliveryMessage, int defaultMask, int extraDefaultMask, DefaultConstructorMarker marker) {
        // Bit k of defaultMask guards argument k + 1, so retailPrice is bit 0x10 and price is the
        // sign bit 0x80000000; one int holds only 32 flags, hence the second mask for the 33rd and
        // 34th arguments. Example: defaultMask 0x6 with extraDefaultMask 0 keeps isSelected and
        // attrs but sets productName and skuId to null.
        this((defaultMask & 1) != 0 ? false : isSelected, (defaultMask & 2) != 0 ? null : productName,
                (defaultMask & 4) != 0 ? null : skuId, (defaultMask & 8) != 0 ? null : attrs,
                (defaultMask & 0x10) != 0 ? 0.0F : retailPrice, (defaultMask & 0x20) == 0 ? regularPrice : 0.0F,
                (defaultMask & 0x40) != 0 ? 0 : availableQuantity, (defaultMask & 0x80) != 0 ? null : saleType,
                (defaultMask & 0x100) != 0 ? null : deliveryDate, (defaultMask & 0x200) != 0 ? 0 : deliveryDays,
                (defaultMask & 0x400) != 0 ? 0 : maxDeliveryDays, (defaultMask & 0x800) != 0 ? null : rackStatus,
                (defaultMask & 0x1000) != 0 ? null : gender, (defaultMask & 0x2000) != 0 ? null : colour,
                (defaultMask & 0x4000) != 0 ? 0 : fromAge, (defaultMask & 0x8000) != 0 ? 0 : toAge,
                (defaultMask & 0x10000) != 0 ? null : deliveryMsg, (defaultMask & 0x20000) != 0 ? null : eddPrefix,
                (defaultMask & 0x40000) != 0 ? 0 : discount, (defaultMask & 0x80000) != 0 ? 0 : isPresale,
                (defaultMask & 0x100000) != 0 ? 0 : onSale, (defaultMask & 0x200000) != 0 ? 0 : canWishList,
                (defaultMask & 0x400000) != 0 ? 0 : highlightEDD, (defaultMask & 0x800000) != 0 ? null : edd,
                (defaultMask & 0x1000000) != 0 ? null : eddColor,
                (defaultMask & 0x2000000) != 0 ? null : eddTextColor,
                (defaultMask & 0x4000000) != 0 ? null : shippingReturnInfoForSku,
                (defaultMask & 0x8000000) != 0 ? null : genderLvlSizeChartUrl,
                (defaultMask & 0x10000000) != 0 ? null : sku, (defaultMask & 0x20000000) != 0 ? null : size,
                (defaultMask & 0x40000000) != 0 ? 0 : selectMaxValue, (defaultMask & 0x80000000) != 0 ? 0 : price,
                (extraDefaultMask & 1) != 0 ? null : merchType,
                (extraDefaultMask & 2) != 0 ? null : deliveryMessage);
    }

    public SimpleSku() {
        // defaultMask -1 has all 32 bits set, including the sign bit for price, and
        // extraDefaultMask 3 sets both extra bits, so all 34 arguments fall back to false, 0, 0.0f
        // or null.
        this(false, null, null, null, 0.0f, 0.0f, 0, null, null, 0, 0, null, null, null, 0, 0, null, null, 0, 0, 0, 0,
                0, null, null, null, null, null, null, null, 0, 0, null, null, -1, 3, null);
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString: attrs as a bracketed list of
        // Attribute(...) entries and deliveryMessage as DeliveryMessage(...); a null field prints
        // as null.
        return new StringBuilder("SimpleSku(isSelected=").append(isSelected).append(", productName=").append(productName)
                .append(", skuId=").append(skuId).append(", attrs=").append(attrs).append(", retailPrice=")
                .append(retailPrice).append(", regularPrice=").append(regularPrice).append(", availableQuantity=")
                .append(availableQuantity).append(", saleType=").append(saleType).append(", deliveryDate=")
                .append(deliveryDate).append(", deliveryDays=").append(deliveryDays)
                .append(", maxDeliveryDays=").append(maxDeliveryDays).append(", rackStatus=")
                .append(rackStatus).append(", gender=").append(gender).append(", colour=")
                .append(colour).append(", fromAge=").append(fromAge).append(", toAge=").append(toAge)
                .append(", deliveryMsg=").append(deliveryMsg).append(", eddPrefix=").append(eddPrefix)
                .append(", discount=").append(discount).append(", isPresale=").append(isPresale).append(", onSale=")
                .append(onSale).append(", canWishList=").append(canWishList).append(", highlightEDD=")
                .append(highlightEDD).append(", edd=").append(edd).append(", eddColor=")
                .append(eddColor).append(", eddTextColor=").append(eddTextColor)
                .append(", shippingReturnInfoForSku=").append(shippingReturnInfoForSku)
                .append(", genderLvlSizeChartUrl=").append(genderLvlSizeChartUrl).append(", sku=")
                .append(sku).append(", size=").append(size).append(", selectMaxValue=")
                .append(selectMaxValue).append(", price=").append(price).append(", merchType=")
                .append(merchType).append(", deliveryMessage=").append(deliveryMessage).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Starts from isSelected as 1 or 0, then folds in 33 more fields by multiplying by 31 and
        // adding, in parameter order; int fields add their own value, and a null reference adds 0.
        int result = this.isSelected ? 1 : 0;
        result = result * 31 + (this.productName != null ? this.productName.hashCode() : 0);
        result = result * 31 + (this.skuId != null ? this.skuId.hashCode() : 0);
        result = result * 31 + (this.attrs != null ? this.attrs.hashCode() : 0);
        // floatToIntBits turns each price into its raw IEEE 754 bits, so 1.0f adds 0x3F800000 and
        // 0.0f adds 0, while -0.0f adds 0x80000000, a different value from 0.0f.
        result = result * 31 + Float.floatToIntBits(this.retailPrice);
        result = result * 31 + Float.floatToIntBits(this.regularPrice);
        // Plain int fields add their value directly, so an availableQuantity of 5 adds exactly 5
        // at this step.
        result = result * 31 + this.availableQuantity;
        result = result * 31 + (this.saleType != null ? this.saleType.hashCode() : 0);
        result = result * 31 + (this.deliveryDate != null ? this.deliveryDate.hashCode() : 0);
        result = result * 31 + this.deliveryDays;
        result = result * 31 + this.maxDeliveryDays;
        result = result * 31 + (this.rackStatus != null ? this.rackStatus.hashCode() : 0);
        result = result * 31 + (this.gender != null ? this.gender.hashCode() : 0);
        result = result * 31 + (this.colour != null ? this.colour.hashCode() : 0);
        result = result * 31 + this.fromAge;
        result = result * 31 + this.toAge;
        result = result * 31 + (this.deliveryMsg != null ? this.deliveryMsg.hashCode() : 0);
        result = result * 31 + (this.eddPrefix != null ? this.eddPrefix.hashCode() : 0);
        result = result * 31 + this.discount;
        result = result * 31 + this.isPresale;
        result = result * 31 + this.onSale;
        result = result * 31 + this.canWishList;
        result = result * 31 + this.highlightEDD;
        result = result * 31 + (this.edd != null ? this.edd.hashCode() : 0);
        result = result * 31 + (this.eddColor != null ? this.eddColor.hashCode() : 0);
        result = result * 31 + (this.eddTextColor != null ? this.eddTextColor.hashCode() : 0);
        result = result * 31 + (this.shippingReturnInfoForSku != null ? this.shippingReturnInfoForSku.hashCode() : 0);
        result = result * 31 + (this.genderLvlSizeChartUrl != null ? this.genderLvlSizeChartUrl.hashCode() : 0);
        result = result * 31 + (this.sku != null ? this.sku.hashCode() : 0);
        result = result * 31 + (this.size != null ? this.size.hashCode() : 0);
        result = result * 31 + this.selectMaxValue;
        result = result * 31 + this.price;
        result = result * 31 + (this.merchType != null ? this.merchType.hashCode() : 0);
        // deliveryMessage contributes its own hash, so a change inside the nested object changes
        // this hash too.
        result = result * 31 + (this.deliveryMessage != null ? this.deliveryMessage.hashCode() : 0);
        // An all-default instance hashes to 0, since every step adds 0 and 0 * 31 stays 0; going
        // past the int range wraps, which hashing tolerates.
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once; instanceof rejects null and any other type before the
        // field-by-field check.
        if (this != obj) {
            if (obj instanceof SimpleSku) {
                SimpleSku other = (SimpleSku) obj;
                // The float prices go through Intrinsics.areEqual instead of ==, presumably boxed,
                // and any replacement must match the floatToIntBits rule used in hashCode. The
                // attrs list is compared by contents.
                if ((this.isSelected != other.isSelected) || !Intrinsics.areEqual(this.productName, other.productName) || !Intrinsics.areEqual(this.skuId, other.skuId) || !Intrinsics.areEqual(this.attrs, other.attrs) || Float.compare(this.retailPrice, other.retailPrice) != 0 || Float.compare(this.regularPrice, other.regularPrice) != 0 || (this.availableQuantity != other.availableQuantity) || !Intrinsics.areEqual(this.saleType, other.saleType) || !Intrinsics.areEqual(this.deliveryDate, other.deliveryDate) || (this.deliveryDays != other.deliveryDays) || (this.maxDeliveryDays != other.maxDeliveryDays) || !Intrinsics.areEqual(this.rackStatus, other.rackStatus) || !Intrinsics.areEqual(this.gender, other.gender) || !Intrinsics.areEqual(this.colour, other.colour) || (this.fromAge != other.fromAge) || (this.toAge != other.toAge) || !Intrinsics.areEqual(this.deliveryMsg, other.deliveryMsg) || !Intrinsics.areEqual(this.eddPrefix, other.eddPrefix) || (this.discount != other.discount) || (this.isPresale != other.isPresale) || (this.onSale != other.onSale) || (this.canWishList != other.canWishList) || (this.highlightEDD != other.highlightEDD) || !Intrinsics.areEqual(this.edd, other.edd) || !Intrinsics.areEqual(this.eddColor, other.eddColor) || !Intrinsics.areEqual(this.eddTextColor, other.eddTextColor)
                        || !Intrinsics.areEqual(this.shippingReturnInfoForSku, other.shippingReturnInfoForSku)
                        || !Intrinsics.areEqual(this.genderLvlSizeChartUrl, other.genderLvlSizeChartUrl)
                        || !Intrinsics.areEqual(this.sku, other.sku) || !Intrinsics.areEqual(this.size, other.size)
                        || (this.selectMaxValue != other.selectMaxValue) || (this.price != other.price)
                        || !Intrinsics.areEqual(this.merchType, other.merchType)
                        || !Intrinsics.areEqual(this.deliveryMessage, other.deliveryMessage)) {
                    // Float.compare judges the prices by the same bit rules as floatToIntBits, so
                    // NaN equals NaN and 0.0f differs from -0.0f, which keeps equals consistent
                    // with hashCode; deliveryMessage is compared through its own equals.
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
