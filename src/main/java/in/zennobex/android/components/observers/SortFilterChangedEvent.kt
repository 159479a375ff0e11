/*
 * Event that carries sort parameters as string key-value pairs through EventBus.
 */
package `in`.zennobex.android.components.observers

data class SortFilterChangedEvent(val sortParams: Map<String, String>) : EventBus.Event
