/*
 * Lists the filter modes, each carrying a display label in mode; COLOR's label is spelled
 * "Colour". getEntries returns the shared list.
 */
package in.zennobex.android.plpfilters.ui.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FilterMode {
    GENDER("Gender"),
    SIZE("Size"),
    AGE("Age"),
    CATEGORY("Category"),
    PRICE("Price"),
    COLOR("Colour"),
    SORT("Sort"),
    FILTER("Filter");
    
    /**
     * Built once from values() when the class loads, then reused by getEntries.
     */
    private static final EnumEntries<FilterMode> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String mode;

    private FilterMode(String mode) {
        this.mode = mode;
    }

    @NotNull
    public static EnumEntries<FilterMode> getEntries() {
        return entries;
    }

    @NotNull
    public final String getMode() {
        return this.mode;
    }
}
