package in.zennobex.android.common.helper;

import android.text.TextUtils;

import kotlin.text.StringsKt;

/**
 * Helper class for keeping track of the navigation hook and the add source across nested
 * flows, so that the navigation source for add to cart / wishlist / notify events can be
 * resolved in a centralized way
 */
public final class FlowTracker {

    /**
     * Shared static state; none of these methods is synchronized.
     */
    private static String addFromDetails, navigationHook;

    private static int flowStackCounter;

    private FlowTracker() {
    }

    /**
     * Helper method to signify that a user has entered a component that can later change
     * (due to a user interaction) to the flow for adding an item to the cart / wishlist / wait.
     */
    public static void enterFlow() {
        // With no navigation hook there is nothing to nest, so the depth is held at 0 rather than
        // counted.
        if (TextUtils.isEmpty(navigationHook)) {
            flowStackCounter = 0;
            return;
        }
        flowStackCounter++;
    }

    /**
     * Helper method to signify that a user has finished / left a component that can later change
     * (due to a user interaction) to the flow for adding an item to the cart / wishlist / wait.
     * This method should only be called after a corresponding call to {@link #enterFlow()}
     */
    public static void exitFlow() {
        if (TextUtils.isEmpty(navigationHook)) {
            flowStackCounter = 0;
            return;
        }
        // The hook is cleared only when the depth comes back to exactly 0. An exit without a
        // matching enter makes the counter negative, and the hook then stays set.
        flowStackCounter--;
        if (flowStackCounter == 0) {
            navigationHook = null;
        }
    }

    /**
     * Obtains the navigation source value for populating as the navigation source /
     * navigationhook while firing add to cart / wishlist / notify events.
     *
     * @return String value to be used as navigation source
     */
    public static String resolveNavigationSource() {
        // Cart flow takes priority over any hook. setNavigationHook always clears it.
        if (isCartFlow) {
            return "Cart";
        } else if (!TextUtils.isEmpty(navigationHook)) {
            if (addFromDetails != null) {
                if (StringsKt.compareTo(addFromDetails, "NEW", true) == 0) {
                    return navigationHook + "_New";
                }
                if (StringsKt.compareTo(addFromDetails, "BESTSELLERS", true) == 0) {
                    return navigationHook + "_Bestsellers";
                }
                if (StringsKt.compareTo(addFromDetails, "SALE", true) == 0) {
                    return navigationHook + "_Sale";
                }
                // Prefix matching is case sensitive. Browse_ sources are folded into the hook,
                // while AppLink_ and DeepLink_ sources are returned unchanged without the hook.
                if (StringsKt.startsWith(addFromDetails, "Browse_", false)) {
                    return navigationHook + "_Browse";
                }
                if (StringsKt.startsWith(addFromDetails, "AppLink_", false)) {
                    return addFromDetails;
                }
                if (StringsKt.startsWith(addFromDetails, "DeepLink_", false)) {
                    return addFromDetails;
                }
            }
            return navigationHook;
        } else {
            // With no hook, the raw add source is returned, and this may be null.
            return addFromDetails;
        }
    }

    public static boolean isCartFlow;

    public static String lastScreenName;

    public static String getNavigationHook() {
        return navigationHook;
    }

    public static void setAddFromDetails(String addFromDetails) {
        FlowTracker.addFromDetails = addFromDetails;
    }

    public static void setNavigationHook(String navigationHook) {
        isCartFlow = false;
        // Clearing the hook also resets the nesting depth, so later exits cannot underflow against
        // a stale count.
        if (navigationHook == null) {
            flowStackCounter = 0;
        }
        FlowTracker.navigationHook = navigationHook;
    }

    public static void resetFlowCounter() {
        flowStackCounter = 0;
    }
}
