/*
 * Holds no members beyond one shared instance; the private constructor blocks others.
 */
package in.zennobex.android.hscheckout.util;

import org.jetbrains.annotations.NotNull;

public final class CheckoutUtils {
    @NotNull
    public static final CheckoutUtils INSTANCE = new CheckoutUtils();

    private CheckoutUtils() {
    }
}
