/*
 * Sends cart analytics events. The two track functions launch a coroutine on Dispatchers.IO in the
 * caller's scope and return at once. The event classes each build a fresh map of fields, stop
 * early when the promo code is null, and pass a SendEvent to EventHub.analyticsHelper.
 */
package `in`.zennobex.android.hscart.ui.helper

import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.AnalyticsEvent
import `in`.zennobex.android.hscart.data.model.OrderPromoCode
import `in`.zennobex.android.hscart.domain.model.Cart
import `in`.zennobex.android.hscart.domain.model.CartProduct
import `in`.zennobex.android.hscart.ui.viewmodel.CartViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Analytics of the cart's item and promo changes, sent off the main thread.
 */
object CartAnalyticsHelper {

    /**
     * Launching in the given scope ties the event to that scope: if the scope is already
     * cancelled, the block does not run and nothing is sent.
     */
    fun trackProductUpdated(scope: CoroutineScope, product: CartProduct?, quantity: Int?, viewModel: CartViewModel) {
        scope.launch(Dispatchers.IO) { ProductUpdatedAnalytics(product, quantity, viewModel).fire() }
    }

    fun trackPromoCodeRemoved(scope: CoroutineScope, cart: Cart?, promo: OrderPromoCode) {
        scope.launch(Dispatchers.IO) { PromoCodeRemovedEvent(cart, promo).fire() }
    }
}

/** A promo code the server applied to the cart by itself, or one applied on dismiss. */
class PromoCodeAppliedEvent(private val cart: Cart?, private val viewModel: CartViewModel, private val code: OrderPromoCode?) {
    fun fire() {
        // A null code returns before any map is built, so no event is sent.
        code ?: return
        val screenEventMap = mutableMapOf<String, Any>()
        screenEventMap.putIfNotEmpty("from_screen", "Cart")
        screenEventMap.putIfNotEmpty("promo_code", code.code)
        screenEventMap.putIfNotEmpty("discount", code.discount)
        screenEventMap.putIfNotEmpty("auto_applied", code.autoApplied)
        screenEventMap.putIfNotEmpty("total_amount", cart?.orderDetails?.totalAmount)
        // isFromBuyNow is read when fire runs, on whichever thread calls it, not when the event
        // object is created.
        screenEventMap.putIfNotEmpty("buy_now", viewModel.isFromBuyNow)
        EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("promo_code_applied", screenEventMap, false, true))
    }
}

/** A promo code taken off the cart, by the user or because the server forced it off. */
class PromoCodeRemovedEvent(private val cart: Cart?, private val code: OrderPromoCode?) {
    fun fire() {
        code ?: return
        val screenEventMap = mutableMapOf<String, Any>()
        screenEventMap.putIfNotEmpty("from_screen", "Cart")
        screenEventMap.putIfNotEmpty("promo_code", code.code)
        // Only the code's own fields and the total are sent here, with no discount or auto_applied
        // entry as in PromoCodeAppliedEvent.
        screenEventMap.putIfNotEmpty("force_removed", code.forceRemove)
        screenEventMap.putIfNotEmpty("total_amount", cart?.orderDetails?.totalAmount)
        EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("promo_code_removed", screenEventMap, false, true))
    }
}
