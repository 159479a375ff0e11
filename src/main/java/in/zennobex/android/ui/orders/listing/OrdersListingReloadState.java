/*
 * Holds a process-wide static flag that says whether the orders listing screen should reload. Any
 * code can read or set it through the static accessors. It starts false and keeps its value until
 * set again.
 */
package in.zennobex.android.ui.orders.listing;

import org.jetbrains.annotations.NotNull;

public final class OrdersListingReloadState {

    public static void setReloadOrdersListingScreen(boolean reloadOrdersListingScreen) {
        OrdersListingReloadState.reloadOrdersListingScreen = reloadOrdersListingScreen;
    }

    public static boolean getReloadOrdersListingScreen() {
        return reloadOrdersListingScreen;
    }

    private static boolean reloadOrdersListingScreen;
    @NotNull
    public static final OrdersListingReloadState INSTANCE = new OrdersListingReloadState();

    private OrdersListingReloadState() {}
}
