package `in`.zennobex.android.components.observers

import android.content.Context

/**
 * Event sent when a help link in the cart is tapped; the listener opens the help centre from this context.
 */
data class SpanClickEvent(val context: Context) : EventBus.Event
