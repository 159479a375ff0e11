/*
 * EventBus event that carries a cart response as plain text.
 */
package `in`.zennobex.android.components.observers

data class CartResponseEvent(
    val cartResponse: String
) : EventBus.Event
