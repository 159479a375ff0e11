/*
 * Holds a credits entry mapped from JSON by Gson field names: a title, a boxed amount, display
 * text, an active flag and a sign string. Only active can change after construction, and equals,
 * hashCode and toString read all five fields.
 */
package in.zennobex.android.hscheckout.data.model;


import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserCredits implements Serializable {

    @SerializedName("sectionTitle")
    private String sectionTitle;
    /**
     * Boxed Long, so it may be null when absent; a caller unboxing it must check first.
     */
    @SerializedName("amount")
    private Long amount;
    @SerializedName("displayText")
    private String displayText;
    /**
     * Primitive, so a missing key or the no-argument constructor gives false, never null.
     */
    @SerializedName("active")
    private boolean active;
    @SerializedName("sign")
    private String sign;

    public UserCredits(String sectionTitle, Long amount, String displayText, boolean active, String sign) {
        this.sectionTitle = sectionTitle;
        this.amount = amount;
        this.displayText = displayText;
        this.active = active;
        this.sign = sign;
    }

    public final boolean getActive() {
        return active;
    }

    public final Long getAmount() {
        return amount;
    }

    public final String getDisplayText() {
        return displayText;
    }

    public final String getSign() {
        return sign;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 cover the five arguments in order; a set bit gives null, or
     * false for active. Mask 10 (2 + 8) keeps only sectionTitle, displayText and sign. The marker
     * is not read.
     */
    public UserCredits(String sectionTitle, Long amount, String displayText, boolean active, String sign, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) == 0 ? sectionTitle : null,
                (mask & 2) == 0 ? amount : null,
                (mask & 4) == 0 ? displayText : null,
                (mask & 8) == 0 ? active : false,
                (mask & 16) == 0 ? sign : null
        );
    }

    public UserCredits() {
        // Mask 31 sets all five bits, so the placeholder arguments are never stored.
        this(null, null, null, false, null, 31, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserCredits)) return false;
        UserCredits other = (UserCredits) obj;
        if (!Intrinsics.areEqual(sectionTitle, other.sectionTitle)) return false;
        if (!Intrinsics.areEqual(amount, other.amount)) return false;
        if (!Intrinsics.areEqual(displayText, other.displayText)) return false;
        // Plain comparison, because active is primitive and cannot be null.
        if (active != other.active) return false;
        return Intrinsics.areEqual(sign, other.sign);
    }

    public int hashCode() {
        int result = (sectionTitle == null ? 0 : sectionTitle.hashCode()) * 31;
        result = (result + (amount == null ? 0 : amount.hashCode())) * 31;
        result = (result + (displayText == null ? 0 : displayText.hashCode())) * 31;
        // active adds 1 or 0 rather than a Boolean hash; with every other field null and active
        // true the steps give 0, 0, 0, then (0+1)*31 = 31, then 31 + 0 = 31.
        result = (result + (active ? 1 : 0)) * 31;
        return result + (sign == null ? 0 : sign.hashCode());
    }

    public String toString() {
        return new StringBuilder("UserCredits(sectionTitle=").append(sectionTitle)
                .append(", amount=").append(amount).append(", displayText=").append(displayText)
                .append(", active=").append(active).append(", sign=").append(sign).append(')').toString();
    }

}
