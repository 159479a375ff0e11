/*
 * Keeps the wishlist count in one static field shared by all callers, with a singleton INSTANCE
 * that holds no state of its own.
 */
package in.zennobex.android.components.util;

import org.jetbrains.annotations.NotNull;

public final class WishlistCounter {

    @NotNull
    public static final WishlistCounter INSTANCE = new WishlistCounter();
    private static int wishlistCounter = 0;

    private WishlistCounter() {
    }

    public static void increment() {
        wishlistCounter = wishlistCounter >= 0 ? wishlistCounter + 1 : 1;
    }

    public static void decrement() {
        // Both increment and decrement leave the count at 1 or more; only reset brings it back to
        // 0.
        wishlistCounter = wishlistCounter > 1 ? wishlistCounter - 1 : 1;
    }

    public static void reset() {
        wishlistCounter = 0;
    }

    public static int getCount() {
        return wishlistCounter;
    }
}
