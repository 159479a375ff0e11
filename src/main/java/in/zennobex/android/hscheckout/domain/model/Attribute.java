/*
 * Holds a name string and a value string as a serializable value object, with equality, hashing
 * and the text form all built from both fields. Either field may be null: hashCode counts a null
 * as 0, and equals treats two nulls as equal, so two no-arg instances are equal.
 */
package in.zennobex.android.hscheckout.domain.model;


import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Attribute implements Serializable {
    private String name;
    private String value;

    public Attribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    // Each bit set in defaultMask replaces the matching argument with its default value.
    public Attribute(String name, String value, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? null : name, (defaultMask & 2) != 0 ? null : value);
    }

    public Attribute() {
        // Mask 3 sets both bits, so the no-arg form ends with name and value both null.
        this(null, null, 3, null);
    }

    @Override
    public String toString() {
        return new StringBuilder("Attribute(name=").append(name).append(", value=").append(value).append(')').toString();
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int nameHash = name != null ? name.hashCode() : 0;
        String value = this.value;
        int valueHash = 0;
        if (value != null) {
            valueHash = value.hashCode();
        }
        // Worked example: name "a" hashes to 97 and a null value adds 0, giving 97 * 31 + 0 =
        // 3007.
        return (nameHash * 31) + valueHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Attribute) {
                Attribute other = (Attribute) obj;
                if (!Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.value, other.value)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
