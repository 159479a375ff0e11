/*
 * Two-value enum that tells a return apart from an exchange. getEntries returns a Kotlin
 * EnumEntries list, built once from values() and held in a static field.
 */
package in.zennobex.android.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReturnOrExchangeType {
    Return,
    Exchange;

    private static final EnumEntries<ReturnOrExchangeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReturnOrExchangeType> getEntries() {
        return $ENTRIES;
    }
}
