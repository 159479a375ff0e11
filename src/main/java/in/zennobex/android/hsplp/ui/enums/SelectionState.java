/*
 * Two selection outcomes, SELECTED and SKIPPED, with a cached EnumEntries of them in declaration
 * order.
 */
package in.zennobex.android.hsplp.ui.enums;

import org.jetbrains.annotations.NotNull;

public enum SelectionState {
    SELECTED,
    SKIPPED;

    private static final kotlin.enums.EnumEntries<SelectionState> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<SelectionState> getEntries() {
        return entries;
    }
}
