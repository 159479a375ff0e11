package `in`.zennobex.android.components.observers

/**
 * Event carrying only the attribute map for a cart view.
 */
data class SendCartViewedEvent(
    val map: Map<String, Any>
) : EventBus.Event
