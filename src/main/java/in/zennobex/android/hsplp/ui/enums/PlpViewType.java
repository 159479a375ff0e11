/*
 * Gives each list row kind a fixed int view type, numbered 1 through 9 in declaration order, and
 * caches an EnumEntries of all nine constants.
 */
package in.zennobex.android.hsplp.ui.enums;

import org.jetbrains.annotations.NotNull;

public enum PlpViewType {

    NOTIFICATION_NUDGE(1),
    FLOATING_FILTER(2),
    PRODUCT(3),
    XL(4),
    CPT(5),
    DOORWAYS(6),
    LOADER(7),
    MESSAGE_BAR(8),
    QUERY_CORRECTION_VIEW(9);

    private static final kotlin.enums.EnumEntries<PlpViewType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Differs from the ordinal: PRODUCT has viewType 3 but ordinal 2.
     */
    private final int viewType;

    PlpViewType(int viewType) {
        this.viewType = viewType;
    }

    public final int getViewType() {
        return viewType;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<PlpViewType> getEntries() {
        return entries;
    }
}
