/*
 * Marker object; the private constructor leaves INSTANCE as its only instance.
 */
package in.zennobex.android.common.util;

import org.jetbrains.annotations.NotNull;

public final class BlankValue {

    @NotNull
    public static final BlankValue INSTANCE = new BlankValue();

    private BlankValue() {
    }
}
