/*
 * Three order outcomes; getEntries returns an immutable Kotlin EnumEntries list built once from
 * values().
 */
package in.zennobex.android.hscheckout.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OrderStatus {
    ORDER_CONFIRMED, ORDER_PENDING, ORDER_FAILED;

    @NotNull
    public static EnumEntries<OrderStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
