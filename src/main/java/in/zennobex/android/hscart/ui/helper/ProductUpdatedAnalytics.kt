/*
 * Reports a product_updated analytics event for a cart product through EventHub's analytics
 * helper, comparing the quantity given to the constructor with the product's own quantity. The
 * image URL is looked up in the cart currently held by CartViewModel, and the status tags come
 * from ProductAnalyticsUtils. A null product sends nothing.
 */
package `in`.zennobex.android.hscart.ui.helper

import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.AnalyticsEvent
import `in`.zennobex.android.hscart.domain.model.CartProduct
import `in`.zennobex.android.hscart.ui.fragment.CartFragment
import `in`.zennobex.android.hscart.ui.viewmodel.CartViewModel

class ProductUpdatedAnalytics(private val product: CartProduct?, private val quantity: Int?, private val viewModel: CartViewModel) {

    fun fire() {
        product ?: return

        val screenEventMap = mutableMapOf<String, Any>()

        screenEventMap.putIfNotEmpty("from_screen", CartFragment.fromScreen)
        screenEventMap.putIfNotEmpty("sku", product.sku)
        screenEventMap.putIfNotEmpty("product_id", product.productId)
        screenEventMap.putIfNotEmpty("brand", product.brandName)
        // Example: a unit price of 200 with constructor quantity 1 and product quantity 3 gives
        // price 200 and new_price 600.
        screenEventMap.putIfNotEmpty("price", product.price.unboxOrZero() * quantity.unboxOrZero())
        screenEventMap.putIfNotEmpty("new_price", product.price.unboxOrZero() * product.quantity.unboxOrZero())
        screenEventMap.putIfNotEmpty("quantity_status", ProductAnalyticsUtils.getAvailabilityTags(product))
        screenEventMap.putIfNotEmpty("price_status", ProductAnalyticsUtils.getMessageLevelTags(product))
        screenEventMap.putIfNotEmpty("image_url", product.productId?.let { id ->
            viewModel.cart.value?.cartItems?.find { id != it.shoppingCartItemId }
        }?.imgSrc)
        screenEventMap.putIfNotEmpty("quantity", quantity)
        // new_quantity is added only when the two quantities differ, so in the example above it
        // would be 3.
        if (product.quantity != quantity) {
            screenEventMap.putIfNotEmpty("new_quantity", product.quantity)
        }

        EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("product_updated", screenEventMap, false, true))
    }

}
