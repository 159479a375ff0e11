/*
 * Builds the attribute map for the cart-viewed analytics event from the cart held by CartViewModel
 * and posts it as a SendCartViewedEvent on EventHub's event bus. A cart with items yields amounts,
 * per-item quantity and price tags, image URLs and a timing value. A cart with no items yields
 * only the source screen, the source location and the view state. fire reads viewModel.cart and
 * the shared CartFragment.fromScreen and fromLocation when it is called, so it reports whatever
 * they hold at that moment.
 */
package `in`.zennobex.android.hscart.ui.helper

import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.observers.SendCartViewedEvent
import `in`.zennobex.android.components.util.AppUtils
import `in`.zennobex.android.hscart.ui.fragment.CartFragment
import `in`.zennobex.android.hscart.ui.viewmodel.CartViewModel
import java.util.concurrent.TimeUnit

class CartViewedAnalytics(private val viewModel: CartViewModel) {

    fun fire() {
        // With no cart loaded, nothing is sent.
        val cart = viewModel.cart.value ?: return

        val screenEventMap = mutableMapOf<String, Any>()

        var cartState = viewModel.cartViewState
        // An empty view state is reported as "none", so the key still carries a value.
        if (cartState.isEmpty()) {
            cartState = "none"
        }

        if (!cart.cartItems.isNullOrEmpty()) {
            val orderDetails = cart.orderDetails
            val shippingFeeInfo = cart.shippingFeeInfo
            val totalAmount = orderDetails?.totalAmount.unboxOrZero()
            val netAmount = orderDetails?.payAmount.unboxOrZero()
            var messageLevel = "none"
            // A message bar without a level also stays "none".
            if (cart.messageBar != null) {
                messageLevel = cart.messageBar?.level ?: messageLevel
            }

            // Example: a total of 400 against a shipping minimum of 500 gives "Yes"; a total of
            // 500 or more gives "No".
            val cartFillerReco = if (totalAmount < shippingFeeInfo?.shippingMinimum.unboxOrZero()) "Yes" else "No"
            val quantityStatus = cart.cartItems?.map {
                val maxQuantity = it.selectMaxValue.unboxOrZero()
                // The sold-out checks come first, so a sold-out item with quantity 5 and max 3 is
                // tagged "0", while the same in-stock item is "Lower".
                when {
                    it.isSizeSoldOut == true || it.isSoldOut == true -> {
                        "0"
                    }
                    it.quantity.unboxOrZero() > maxQuantity -> {
                        "Lower"
                    }
                    else -> {
                        "Available"
                    }
                }
            }
            val priceStatus = cart.cartItems?.map {
                when {
                    // The level match ignores case: "INFO" gives "Lower", "warning" gives
                    // "Higher", and any other level or no message gives "Same".
                    it.message != null && it.message?.level.equals("Info", true) -> {
                        "Lower"
                    }
                    it.message != null && it.message?.level.equals("Warning", true) -> {
                        "Higher"
                    }
                    else -> {
                        "Same"
                    }
                }
            }
            // The current System.nanoTime reading, converted to milliseconds, minus the stored
            // cart-click time.
            val tti = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()) - AppUtils.getCartClickedTime()
            // Items without an image are dropped, so this list can be shorter than the tag lists
            // and its indices need not line up with cartItems.
            val imageURLs = cart.cartItems?.mapNotNull { it.imgSrc }


            screenEventMap.putIfNotEmpty("from_screen", CartFragment.fromScreen)
            screenEventMap.putIfNotEmpty("total_item_price", orderDetails?.productAmount.unboxOrZero())
            screenEventMap.putIfNotEmpty("total_amount", totalAmount)
            screenEventMap.putIfNotEmpty("credit", orderDetails?.totalCredit.unboxOrZero())
            screenEventMap.putIfNotEmpty("shipping", orderDetails?.shipping.unboxOrZero())
            screenEventMap.putIfNotEmpty("net_amount", netAmount)
            screenEventMap.putIfNotEmpty("sku_count", cart.cartItems.size)
            screenEventMap.putIfNotEmpty("total_quantity", orderDetails?.itemCount.unboxOrZero())
            screenEventMap.putIfNotEmpty("from_location", CartFragment.fromLocation)
            screenEventMap.putIfNotEmpty("message_bar", messageLevel)
            screenEventMap.putIfNotEmpty("cart_filler_reco", cartFillerReco)
            screenEventMap.putIfNotEmpty("quantity_status", quantityStatus)
            screenEventMap.putIfNotEmpty("price_status", priceStatus)
            screenEventMap.putIfNotEmpty("cart_view_state", cartState)
            screenEventMap.putIfNotEmpty("image_url", imageURLs)
            screenEventMap.putIfNotEmpty("shipping_minimum", shippingFeeInfo?.shippingMinimum.unboxOrZero())
            screenEventMap.putIfNotEmpty("tti", tti)
        } else {
            screenEventMap.putIfNotEmpty("from_screen", CartFragment.fromScreen)
            screenEventMap.putIfNotEmpty("from_location", CartFragment.fromLocation)
            screenEventMap.putIfNotEmpty("cart_view_state", cartState)
        }

        EventHub.eventBus.sendEvent(SendCartViewedEvent(screenEventMap))
    }
}
