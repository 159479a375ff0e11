/*
 * Marker object; its private constructor leaves INSTANCE as the only instance.
 */
package in.zennobex.android.common.util;

import org.jetbrains.annotations.NotNull;

public final class NoneValue {
    @NotNull
    public static final NoneValue INSTANCE = new NoneValue();

    private NoneValue() {
    }
}
