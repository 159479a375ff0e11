/*
 * Two apply modes, each carrying a display string returned by getValue: AUTO gives "Auto" and
 * MANUAL gives "Manual". A cached EnumEntries lists them in declaration order.
 */
package in.zennobex.android.hsplp.ui.enums;

import org.jetbrains.annotations.NotNull;

public enum ApplyMode {

    AUTO("Auto"),
    MANUAL("Manual");

    private static final kotlin.enums.EnumEntries<ApplyMode> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    ApplyMode(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<ApplyMode> getEntries() {
        return entries;
    }
}
