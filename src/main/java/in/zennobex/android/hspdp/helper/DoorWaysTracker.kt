/*
 * Builds an attribute map for a doorways carousel and sends it through EventHub as one analytics
 * event. The viewed flag picks the event name, "doorways_viewed" or "doorways_loaded", and the
 * event asks for attribution data and universal properties.
 */
package `in`.zennobex.android.hspdp.helper

import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.AnalyticsEvent
import `in`.zennobex.android.hspdp.ui.model.DoorWaysCarousel

internal object DoorWaysTracker {
    @JvmStatic
    fun sendDoorwaysEvent(
        viewed: Boolean, id: String?, name: String?, doorWaysCarousel: DoorWaysCarousel
    ) {
        val map: MutableMap<String, Any> = mutableMapOf()
        // The same id is recorded under both product_id and doorway_id.
        map.putIfNotEmpty("product_id", id)
        map.putIfNotEmpty("doorway_id", id)
        map.putIfNotEmpty("doorway_name", name)
        // The slice count is the size of trackingMetaList, so a null list gives a null size before
        // unboxOrZero is applied.
        map.putIfNotEmpty(
            "doorway_slice_count", doorWaysCarousel.trackingMetaList?.size.unboxOrZero()
        )

        EventHub.analyticsHelper.send(
            AnalyticsEvent.SendEvent(
                if (viewed) "doorways_viewed" else "doorways_loaded",
                map,
                isAttributionDataRequired = true,
                addUniversalProperties = true
            )
        )
    }
}
