/*
 * Wraps ProductListActivity as an (Int) -> Unit function, so code that takes a function value can
 * drive its cart badge update.
 */
package `in`.zennobex.android.hsplp.ui.activity

import kotlin.Unit

/**
 * Forwards the given value to the activity's cart badge update.
 */
class CartBadgeUpdater(
    private val activity: ProductListActivity
) : (Int) -> Unit {
    /**
     * The quantity is passed straight to the cart badge update with no check on it.
     */
    override fun invoke(cartQuantity: Int) {
        activity.updateCartBadge(cartQuantity)
    }
}
