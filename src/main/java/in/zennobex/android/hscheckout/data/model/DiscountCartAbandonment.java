/*
 * Serializable Gson model for a cart-abandonment discount: an amount, a percentage and a show
 * flag, all nullable. The mask constructor nulls the fields it selects, and the no-argument
 * constructor passes mask 7 so that all three start null. equals, hashCode and toString cover the
 * three fields in order.
 */
package in.zennobex.android.hscheckout.data.model;


import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Discount on cart abandonment of user
 *
 */
public final class DiscountCartAbandonment implements Serializable {
    @SerializedName("discount")
    private Integer discount;
    @SerializedName("discountPercentage")
    private Integer discountPercentage;
    @SerializedName("isShowCartAbandonment")
    private Boolean isShowCartAbandonment;

    public DiscountCartAbandonment(Integer discount, Integer discountPercentage, Boolean isShowCartAbandonment) {
        super();
        this.discount = discount;
        this.discountPercentage = discountPercentage;
        this.isShowCartAbandonment = isShowCartAbandonment;
    }

    public DiscountCartAbandonment(Integer discount, Integer discountPercentage, Boolean isShowCartAbandonment, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls discount, bit 2 nulls discountPercentage and bit 4 nulls
        // isShowCartAbandonment; for example, mask 5 keeps only discountPercentage.
        this((mask & 1) != 0 ? (Integer) null : discount, (mask & 2) != 0 ? (Integer) null : discountPercentage, (mask & 4) != 0 ? (Boolean) null : isShowCartAbandonment);
    }

    public DiscountCartAbandonment() {
        this((Integer) null, (Integer) null, (Boolean) null, 7, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiscountCartAbandonment)) {
            return false;
        }
        DiscountCartAbandonment abandonment = (DiscountCartAbandonment) o;
        // Compares field by field and is null-safe, so two instances with all fields null are
        // equal.
        if (!Intrinsics.areEqual(discount, abandonment.discount)) {
            return false;
        }
        if (!Intrinsics.areEqual(discountPercentage, abandonment.discountPercentage)) {
            return false;
        }
        if (!Intrinsics.areEqual(isShowCartAbandonment, abandonment.isShowCartAbandonment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: discount 10 with percentage and flag null gives (10 × 31 + 0) × 31 + 0 = 9610.
        int result = discount == null ? 0 : discount.hashCode();
        result = result * 31 + (discountPercentage == null ? 0 : discountPercentage.hashCode());
        return result * 31 + (isShowCartAbandonment == null ? 0 : isShowCartAbandonment.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("DiscountCartAbandonment(discount=").append(discount).append(", discountPercentage=")
                .append(discountPercentage).append(", isShowCartAbandonment=").append(isShowCartAbandonment).append(')')
                .toString();
    }
}
