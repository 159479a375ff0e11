/*
 * Serializable Gson model for one displayed price: a colour type, a value and a price type, all
 * kept as nullable strings. The mask constructor nulls the fields it selects, and the no-argument
 * constructor passes mask 7 to null all three. OrderSummary builds such all-null instances as its
 * defaults, and equals, hashCode and toString cover the three fields in order.
 */
package in.zennobex.android.hscheckout.data.model;


import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Payment amount of user
 *
 */
public final class PayAmount implements Serializable {
    @SerializedName("priceColorType")
    private String priceColorType;
    @SerializedName("value")
    private String value;
    @SerializedName("priceType")
    private String priceType;

    /**
     * Returns the amount as the String from JSON, possibly null; any arithmetic on it needs
     * parsing first.
     */
    public final String getValue() {
        return this.value;
    }

    public PayAmount(String priceColorType, String value, String priceType) {
        super();
        this.priceColorType = priceColorType;
        this.value = value;
        this.priceType = priceType;
    }

    public PayAmount(String priceColorType, String value, String priceType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String)null : priceColorType, (mask & 2) != 0 ? (String)null : value, (mask & 4) != 0 ? (String)null : priceType);
    }

    public PayAmount() {
        this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PayAmount)) {
            return false;
        }
        PayAmount amount = (PayAmount) o;
        // Null-safe for each field, so the all-null default amounts in two OrderSummary objects
        // compare equal.
        if (!Intrinsics.areEqual(priceColorType, amount.priceColorType)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, amount.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(priceType, amount.priceType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A default instance hashes to 0, because each null field adds 0.
        int result = priceColorType == null ? 0 : priceColorType.hashCode();
        result = result * 31 + (value == null ? 0 : value.hashCode());
        return result * 31 + (priceType == null ? 0 : priceType.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("PayAmount(priceColorType=").append(priceColorType)
                .append(", value=").append(value).append(", priceType=").append(priceType).append(')').toString();
    }
}
