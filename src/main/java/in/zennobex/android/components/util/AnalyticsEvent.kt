/*
 * Closed set of analytics events: a plain event and a scroll event, each carrying a name, a
 * property map and sending flags.
 */
package `in`.zennobex.android.components.util

sealed class AnalyticsEvent {
    data class SendEvent(
        val event: String,
        val map: Map<String, Any>,
        val isAttributionDataRequired: Boolean,
        val addUniversalProperties: Boolean
    ) : AnalyticsEvent()

    data class SendScrollEvent(
        val event: String,
        val map: Map<String, Any>,
        val isAttributionDataRequired: Boolean,
        val addUniversalProperties: Boolean,
        val useSavedAttribution: Boolean
    ) : AnalyticsEvent()
}
