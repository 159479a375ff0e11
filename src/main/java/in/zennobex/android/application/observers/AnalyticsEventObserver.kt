/*
 * Forwards analytics events to AppStateObserver according to their subtype. SendScrollEvent also
 * passes the saved-attribution flag, and any other subtype is ignored. Because it implements
 * (AnalyticsEvent) -> Unit, it can be passed wherever a plain function is expected.
 */
package `in`.zennobex.android.application.observers

import `in`.zennobex.android.components.util.AnalyticsEvent

object AnalyticsEventObserver : (AnalyticsEvent) -> Unit {

    override fun invoke(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent is AnalyticsEvent.SendEvent) {
            AppStateObserver.sendAnalyticsEvent(
                analyticsEvent.event,
                analyticsEvent.map,
                analyticsEvent.isAttributionDataRequired,
                analyticsEvent.addUniversalProperties
            )
        } else if (analyticsEvent is AnalyticsEvent.SendScrollEvent) {
            AppStateObserver.sendAnalyticsEventWithOptions(
                analyticsEvent.event,
                analyticsEvent.map,
                analyticsEvent.isAttributionDataRequired,
                analyticsEvent.addUniversalProperties,
                analyticsEvent.useSavedAttribution
            )
        }
    }
}
