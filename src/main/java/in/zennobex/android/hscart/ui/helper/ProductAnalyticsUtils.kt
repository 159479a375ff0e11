/*
 * Builds cart analytics payloads and tags. The tag functions map a product's state to short
 * strings. The track functions launch on Dispatchers.IO in the given scope, while
 * OrderNowFailEvent builds and sends on the calling thread.
 */
package `in`.zennobex.android.hscart.ui.helper

import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.AnalyticsEvent
import `in`.zennobex.android.hscart.domain.model.CartProduct
import `in`.zennobex.android.hscart.ui.viewmodel.CartViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Cart analytics entry points: each builds its event off the main thread and sends it through
 * the shared analytics helper.
 */
object ProductAnalyticsUtils {

    /** "0" for a sold-out item, "Lower" when more is in the cart than can be bought, else "Available". */
    fun getAvailabilityTags(product: CartProduct): String = when {
        // == true counts null as false, and the sold-out check is tested first. An item that is
        // sold out with quantity 5 over a max of 2 still gets "0".
        product.isSizeSoldOut == true || product.isSoldOut == true -> "0"
        // The test is strict: quantity 3 with selectMaxValue 2 gives Lower, while 2 with 2 falls
        // through to Available.
        product.quantity.unboxOrZero() > product.selectMaxValue.unboxOrZero() -> "Lower"
        else -> "Available"
    }

    /** An item message of level Info is "Lower", Warning is "Higher", anything else "Same". */
    fun getMessageLevelTags(product: CartProduct): String = when {
        // equals with ignoreCase true also matches INFO or info. A null level makes the nullable
        // equals return false, so the result is Same.
        product.message != null && product.message?.level.equals("Info", true) -> "Lower"
        product.message != null && product.message?.level.equals("Warning", true) -> "Higher"
        else -> "Same"
    }

    fun trackCartViewed(scope: CoroutineScope, viewModel: CartViewModel) {
        scope.launch(Dispatchers.IO) { CartViewedAnalytics(viewModel).fire() }
    }

    fun trackProductUpdateClicked(scope: CoroutineScope, product: CartProduct?, fromLocation: String?) {
        scope.launch(Dispatchers.IO) { ProductUpdateClickedAnalytics(product, fromLocation).fire() }
    }

    fun trackOrderSummaryTooltip(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            val screenEventMap = mutableMapOf<String, Any>()
            screenEventMap.putIfNotEmpty("from_screen", "Cart")
            EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("order_summary_tooltip_clicked", screenEventMap, false, true))
        }
    }

    /** Sent when the cart's order-now call does not lead to checkout. */
    @Suppress("FunctionName")
    fun OrderNowFailEvent(isBuyNow: Boolean, isError: Boolean, message: String?) {
        // Unlike the track functions, nothing here is launched, so the map is built and sent on
        // the caller's thread before this returns.
        val screenEventMap = mutableMapOf<String, Any>()
        screenEventMap.putIfNotEmpty("from_screen", "Cart")
        screenEventMap.putIfNotEmpty("buy_now", isBuyNow)
        screenEventMap.putIfNotEmpty("is_error", isError)
        screenEventMap.putIfNotEmpty("message", message)
        EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("order_now_failed", screenEventMap, false, true))
    }
}
