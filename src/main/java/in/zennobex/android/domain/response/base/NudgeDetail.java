/*
 * Holds a nudge's header, description and one label with its link as an immutable value. Each
 * field carries a Gson @SerializedName equal to its own name, so the JSON keys stay fixed at
 * header, description, label1 and link1 even if a field is renamed. Equality, hashing and text
 * output use all four fields. The extra constructors follow the same mask-default pattern as
 * ActionLabel and MessageBar.
 */
package in.zennobex.android.domain.response.base;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NudgeDetail {

    @SerializedName("header")
    private final String header;
    @SerializedName("description")
    private final String description;
    @SerializedName("label1")
    private final String label1;
    @SerializedName("link1")
    private final String link1;

    public NudgeDetail( String header,  String description,  String label1,  String link1) {
        this.header = header;
        this.description = description;
        this.label1 = label1;
        this.link1 = link1;
    }

    /**
     * Bits 1, 2, 4 and 8 null out header, description, label1 and link1 in that order. Mask 10 (2
     * | 8), for instance, keeps header and label1 and clears the other two. The marker argument is
     * ignored.
     */
    public NudgeDetail(String header, String description, String label1, String link1, int mask,
                       DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : header, (mask & 2) != 0 ? null : description,
                (mask & 4) != 0 ? null : label1, (mask & 8) != 0 ? null : link1);
    }

    /**
     * Mask 15 sets all four bits, so every field is null.
     */
    public NudgeDetail() {
        this(null, null, null,
                null, 15, null);
    }

    @Override
    public boolean equals( Object o) {
        if (this == o) return true;
        if (!(o instanceof NudgeDetail)) return false;
        // The local variable shares the class's name, so inside this method NudgeDetail means that
        // variable, not the type.
        NudgeDetail NudgeDetail = (NudgeDetail) o;
        if (!Intrinsics.areEqual(this.header, NudgeDetail.header)) return false;
        if (!Intrinsics.areEqual(this.description, NudgeDetail.description)) return false;
        if (!Intrinsics.areEqual(this.label1, NudgeDetail.label1)) return false;
        if (!Intrinsics.areEqual(this.link1, NudgeDetail.link1)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String header = this.header;
        // Folds the fields as ((header * 31 + description) * 31 + label1) * 31 + link1, using 0
        // for null. An instance whose only set field is link1 = "x" hashes to "x".hashCode(),
        // which is 120.
        int result = (header == null ? 0 : header.hashCode()) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        String label1 = this.label1;
        result = (result + (label1 == null ? 0 : label1.hashCode())) * 31;
        String link1 = this.link1;
        return result + (link1 == null ? 0 : link1.hashCode());
    }

    @Override
    public String toString() {
        // Gives text such as NudgeDetail(header=Hi, description=null, label1=Go, link1=null).
        StringBuilder builder = new StringBuilder("NudgeDetail(header=");
        builder.append(this.header);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", label1=");
        builder.append(this.label1);
        builder.append(", link1=");
        return builder.append(this.link1).append(')').toString();
    }
}
