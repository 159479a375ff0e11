/*
 * Reports a product_update_clicked analytics event for one cart product through EventHub's
 * analytics helper, with the product's identity, quantity and price and the caller-supplied
 * location. The quantity and price status tags come from ProductAnalyticsUtils rather than being
 * derived here. A null product sends nothing.
 */
package `in`.zennobex.android.hscart.ui.helper

import `in`.zennobex.android.components.util.AnalyticsEvent
import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.hscart.domain.model.CartProduct

class ProductUpdateClickedAnalytics(private val product: CartProduct?, private val fromLocation: String?) {

    fun fire() {
        product ?: return

        val screenEventMap = mutableMapOf<String, Any>()

        screenEventMap.putIfNotEmpty("from_screen", "Cart")
        // fromLocation is passed through as given, even when it is null.
        screenEventMap.putIfNotEmpty("from_location", fromLocation)
        screenEventMap.putIfNotEmpty("sku", product.sku)
        screenEventMap.putIfNotEmpty("quantity", product.quantity)
        screenEventMap.putIfNotEmpty("product_id", product.productId)
        screenEventMap.putIfNotEmpty("brand", product.brandName)
        screenEventMap.putIfNotEmpty("price", product.price)
        screenEventMap.putIfNotEmpty("quantity_status", ProductAnalyticsUtils.getAvailabilityTags(product))
        screenEventMap.putIfNotEmpty("price_status", ProductAnalyticsUtils.getMessageLevelTags(product))

        EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("product_update_clicked", screenEventMap, false, true))
    }

}
