/*
 * Two selection modes, single and multiple. getEntries returns one EnumEntries list built from
 * values() when the class loads.
 */
package in.zennobex.android.plpfilters.ui.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SelectionMode {
    SINGLE_SELECT,
    MULTI_SELECT;
    
    private static final EnumEntries<SelectionMode> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SelectionMode> getEntries() {
        return entries;
    }
}
