/*
 * EventBus event for a cart view that carries only a mutable map.
 */
package `in`.zennobex.android.components.observers

data class SendCartViewedEvent(
    val map: MutableMap<String, Any>
) : EventBus.Event
