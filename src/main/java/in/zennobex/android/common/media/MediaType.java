/*
 * Lists the three media kinds, each paired with a lowercase string value.
 */
package in.zennobex.android.common.media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MediaType {
    IMAGE("image"),
    VIDEO("video"),
    GIF("gif");

    /**
     * Kotlin-style entries list built once from values() and returned by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    MediaType(String value) {
        this.value = value;
    }

    /**
     * Lowercase label set by the constructor.
     */
    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<MediaType> getEntries() {
        return $ENTRIES;
    }
}
