/*
 * Marker object; the private constructor makes INSTANCE its only instance.
 */
package in.zennobex.android.common.util;

import org.jetbrains.annotations.NotNull;

public final class UnsetValue {
    @NotNull
    public static final UnsetValue INSTANCE = new UnsetValue();

    private UnsetValue() {
    }
}
