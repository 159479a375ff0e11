/*
 * Three listing origins, PLP, BOUTIQUE and SEARCH, with a cached EnumEntries of them in
 * declaration order.
 */
package in.zennobex.android.hsplp.ui.enums;

import org.jetbrains.annotations.NotNull;

public enum ListingSource {

    PLP,
    BOUTIQUE,
    SEARCH;

    private static final kotlin.enums.EnumEntries<ListingSource> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<ListingSource> getEntries() {
        return entries;
    }
}
