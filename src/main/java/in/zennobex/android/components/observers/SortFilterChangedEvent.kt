package `in`.zennobex.android.components.observers

/**
 * Equality compares the whole sortParams map, entry by entry.
 */
data class SortFilterChanged(val sortParams: Map<String, String>) : EventBus.Event
