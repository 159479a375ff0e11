/*
 * Serializable Gson model for a user's phone number and whether it is verified. Both fields are
 * nullable, the no-argument constructor passes mask 3 to null both, and equals and hashCode
 * compare number and isVerified.
 */
package in.zennobex.android.hscheckout.data.model;


import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Mobile number details of user with verification state
 *
 */
public final class Mobile implements Serializable {
    @SerializedName("number")
    private String number;
    @SerializedName("isVerified")
    private Boolean isVerified;

    /**
     * Returns a Boolean that can be null, so unboxing it directly throws NullPointerException when
     * the flag was absent.
     */
    public final Boolean getIsVerified() {
        return this.isVerified;
    }

    public Mobile(String number, Boolean isVerified) {
        super();
        this.number = number;
        this.isVerified = isVerified;
    }

    public Mobile(String number, Boolean isVerified, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls number and bit 2 nulls isVerified.
        this((mask & 1) != 0 ? (String)null : number, (mask & 2) != 0 ? (Boolean)null : isVerified);
    }

    public Mobile() {
        this((String)null, (Boolean)null, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Mobile)) {
            return false;
        }
        Mobile mobile = (Mobile) o;
        if (!Intrinsics.areEqual(number, mobile.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(isVerified, mobile.isVerified)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = number == null ? 0 : number.hashCode();
        // Example: number null and isVerified false give 0 × 31 + Boolean.FALSE.hashCode() = 1237.
        return result * 31 + (isVerified == null ? 0 : isVerified.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("Mobile(number=").append(number).append(", isVerified=").append(isVerified).append(')')
                .toString();
    }
}
