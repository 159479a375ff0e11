/*
 * Models an immutable triple of label, action and type strings with value semantics: two instances
 * are equal when all three strings match, nulls included. Besides the plain three-argument
 * constructor, there is a mask-driven constructor in Kotlin's default-argument style and a
 * no-argument constructor that goes through it to leave every field null.
 */
package in.zennobex.android.domain.response.base;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLabel {

    private String label;
    private String action;
    private String type;

    public ActionLabel(String label, String action, String type) {
        this.label = label;
        this.action = action;
        this.type = type;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getType() {
        return this.type;
    }

    // Each set bit in mask replaces the matching argument with its default (null)
    public ActionLabel(String label, String action, String type, int mask,
                       DefaultConstructorMarker defaultConstructorMarker) {
        // Bit values are 1 for label, 2 for action and 4 for type. For example, mask 5 (1 | 4)
        // yields a null label, the given action and a null type. The marker argument only gives
        // this overload a distinct signature and is never read.
        this((mask & 1) != 0 ? null : label, (mask & 2) != 0 ? null : action, (mask & 4) != 0 ? null : type);
    }

    public ActionLabel() {
        // Mask 7 is 1 | 2 | 4, so all three fields default to null.
        this(null, null, null,7, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionLabel)) return false;
        ActionLabel actionLabel = (ActionLabel) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so a null
        // field matches only another null.
        if (!Intrinsics.areEqual(this.label, actionLabel.label)) return false;
        if (!Intrinsics.areEqual(this.action, actionLabel.action)) return false;
        if (!Intrinsics.areEqual(this.type, actionLabel.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as (label * 31 + action) * 31 + type, using 0 for null, so an
        // instance with all fields null hashes to 0. It reads the same fields as equals, which
        // keeps equal objects at equal hashes.
        String label = this.label;
        int labelHash = label == null ? 0 : label.hashCode();
        int result = labelHash * 31;
        String action = this.action;
        int actionHash = action == null ? 0 : action.hashCode();
        result = (result + actionHash) * 31;
        String type = this.type;
        return result + (type == null ? 0 : type.hashCode());
    }

    @Override
    public String toString() {
        // Produces text such as ActionLabel(label=Retry, action=null, type=button); StringBuilder
        // writes a null field as the text null.
        StringBuilder builder = new StringBuilder("ActionLabel(label=");
        builder.append(this.label);
        builder.append(", action=");
        builder.append(this.action);
        builder.append(", type=");
        return builder.append(this.type).append(')').toString();
    }
}
