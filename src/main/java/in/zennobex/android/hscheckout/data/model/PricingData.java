/*
 * Holds one price entry mapped from JSON by Gson field names: a colour type, a value kept as a
 * string, and a price type. The three fields are set only through the constructors, and equals,
 * hashCode and toString compare or print all three.
 */
package in.zennobex.android.hscheckout.data.model;


import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PricingData implements Serializable {

    @SerializedName("priceColorType")
    private String priceColorType;

    /**
     * Kept as text, so no numeric parsing or range check happens here.
     */
    @SerializedName("value")
    private String value;

    @SerializedName("priceType")
    private String priceType;

    public PricingData(String priceColorType, String value, String priceType) {
        this.priceColorType = priceColorType;
        this.value = value;
        this.priceType = priceType;
    }

    /**
     * Mask bit 1 nulls priceColorType, 2 value and 4 priceType, so mask 3 keeps only priceType;
     * the marker is not read.
     */
    public PricingData(String priceColorType, String value, String priceType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) == 0 ? priceColorType : null, (mask & 2) == 0 ? value : null, (mask & 4) == 0 ? priceType : null);
    }

    public PricingData() {
        // Mask 7 sets every bit, leaving all three fields null, so hashCode returns 0.
        this(null, null, null, 7, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PricingData)) return false;
        PricingData other = (PricingData) obj;
        if (!Intrinsics.areEqual(priceColorType, other.priceColorType)) return false;
        if (!Intrinsics.areEqual(value, other.value)) return false;
        return Intrinsics.areEqual(priceType, other.priceType);
    }

    public int hashCode() {
        int result = (priceColorType == null ? 0 : priceColorType.hashCode()) * 31;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        return result + (priceType == null ? 0 : priceType.hashCode());
    }

    public String toString() {
        return new StringBuilder("PricingData(priceColorType=").append(priceColorType)
                .append(", value=").append(value).append(", priceType=").append(priceType).append(')').toString();
    }

}
