/*
 * Marker object; with a private constructor, INSTANCE is its only instance.
 */
package in.zennobex.android.common.util;

import org.jetbrains.annotations.NotNull;

public final class VoidValue {
    @NotNull
    public static final VoidValue INSTANCE = new VoidValue();

    private VoidValue() {
    }
}
