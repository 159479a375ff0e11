/*
 * Lists the three payment outcomes and exposes them as a Kotlin EnumEntries list, built once from
 * values() and shared by every caller.
 */
package in.zennobex.android.hscheckout.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PaymentStatus {
    SUCCESS,
    FAILURE,
    PENDING;

    private static final EnumEntries<PaymentStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PaymentStatus> getEntries() {
        return $ENTRIES;
    }
}
