/*
 * Holds one payment option mapped from JSON by the Gson field names: a mode, a label and a
 * nullable enabled flag, the only field with a setter. Unset fields stay null, and equals,
 * hashCode and toString all read the same three fields.
 */
package in.zennobex.android.hscheckout.data.model;


import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PaymentDetails implements Serializable {

    @SerializedName("paymentMode")
    private String paymentMode;

    @SerializedName("paymentLabel")
    private String paymentLabel;

    /**
     * Boxed, so a missing key leaves it null rather than false.
     */
    @SerializedName("isEnabled")
    private Boolean isEnabled;

    public PaymentDetails(String paymentMode, String paymentLabel, Boolean isEnabled) {
        this.paymentMode = paymentMode;
        this.paymentLabel = paymentLabel;
        this.isEnabled = isEnabled;
    }

    public final String getPaymentLabel() {
        return paymentLabel;
    }

    public final String getPaymentMode() {
        return paymentMode;
    }

    public final Boolean getIsEnabled() {
        return isEnabled;
    }

    /**
     * isEnabled feeds hashCode, so changing it on an object already stored as a hash key moves its
     * hash.
     */
    public final void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Each set mask bit nulls one argument: 1 paymentMode, 2 paymentLabel, 4 isEnabled, so mask 5
     * keeps only paymentLabel; the marker is not read.
     */
    public PaymentDetails(String paymentMode, String paymentLabel, Boolean isEnabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) == 0 ? paymentMode : null, (mask & 2) == 0 ? paymentLabel : null, (mask & 4) == 0 ? isEnabled : null);
    }

    public PaymentDetails() {
        this(null, null, null, 7, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PaymentDetails)) return false;
        PaymentDetails other = (PaymentDetails) obj;
        if (!Intrinsics.areEqual(paymentMode, other.paymentMode)) return false;
        if (!Intrinsics.areEqual(paymentLabel, other.paymentLabel)) return false;
        return Intrinsics.areEqual(isEnabled, other.isEnabled);
    }

    public int hashCode() {
        // Null fields add 0; with only isEnabled set to TRUE the steps give 0*31 = 0, then
        // (0+0)*31 = 0, then 0 + 1231 = 1231.
        int result = (paymentMode == null ? 0 : paymentMode.hashCode()) * 31;
        result = (result + (paymentLabel == null ? 0 : paymentLabel.hashCode())) * 31;
        return result + (isEnabled == null ? 0 : isEnabled.hashCode());
    }

    public String toString() {
        return new StringBuilder("PaymentDetails(paymentMode=").append(paymentMode).append(", paymentLabel=")
                .append(paymentLabel).append(", isEnabled=").append(isEnabled).append(')').toString();
    }


}
