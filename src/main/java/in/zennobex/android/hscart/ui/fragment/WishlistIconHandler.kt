/*
 * Handles the user-status result for the wishlist icon. A true result records wishlist order
 * attribution and opens the wishlist from the cart, while false launches login with a wishlist
 * redirect.
 */
package `in`.zennobex.android.hscart.ui.fragment

import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.components.observers.CommonEvents.CommonEvent.AddOrderAttributionData
import `in`.zennobex.android.components.observers.EventHub
import kotlinx.coroutines.GlobalScope

class WishlistIconHandler(
    private val fragment: CartFragment
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // The attribution is sent on GlobalScope, so it is not tied to the fragment's
            // lifecycle, unlike the wishlist navigation below.
            EventHub.commonEvents.sendAddOrderAttributionData(GlobalScope, AddOrderAttributionData(null, null, 0, "Wishlist", "Wishlist", "Wishlist", null, null, null, null))
            EventHub.commonEvents.openWishList(fragment.lifecycleScope, fragment.context, "Cart", "Wishlist icon")
        } else {
            fragment.launchLogin(
                "Wishlist icon",
                "REDIRECT_GO_TO_WISHLIST",
                false
            )
        }
    }
}
