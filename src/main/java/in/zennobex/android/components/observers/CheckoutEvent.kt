/*
 * EventBus event that tells whether checkout started, with an optional message.
 */
package `in`.zennobex.android.components.observers

data class CheckoutEvent(
    val fromBuyNow: Boolean,
    val checkoutStarted: Boolean,
    val message: String?
) : EventBus.Event
