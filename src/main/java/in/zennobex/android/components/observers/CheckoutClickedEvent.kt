/*
 * EventBus event for a checkout click, with a callback that takes a Boolean.
 */
package `in`.zennobex.android.components.observers

data class CheckoutClickedEvent(
    val isFromBuyNow: Boolean,
    val commaSeparatedIds: String?,
    val totalCartAmount: Int,
    val listener: (Boolean) -> Unit
) : EventBus.Event
