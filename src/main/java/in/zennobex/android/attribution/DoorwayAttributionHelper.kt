/*
 * Builds property maps for doorway carousel analytics events and sends them through
 * AnalyticsHelper.trackEvent as viewed or loaded, clicked or scrolled events. generateDoorwayData
 * captures a chosen tile's ids and collection details in a DoorwayData. addDoorwayProperties reads
 * one back from an Intent's "doorway_data" extra to tag a later screen's events with where the
 * user came from. That lookup only finds data stored under that same key as a DoorwayData.
 */
package `in`.zennobex.android.attribution

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel

object DoorwayAttributionHelper {

    /**
     * isView picks the event name. The slice count is the carousel's tile count, or 0 when the
     * carousel or its tiles are null.
     */
    @JvmStatic
    fun logDoorwaysEvent(
        carousel: PageCarousel?, isView: Boolean, plpId: Int? = 0,
        pid: Int? = 0, title: String?
    ) {
        val properties: MutableMap<String, Any?> = mutableMapOf()
        if (pid != 0) {
            properties.put("product_id", pid)
            properties.put("doorway_id", pid)
        }
        // This check runs after the pid check, so plpId overwrites doorway_id when both are
        // non-zero: pid 5, plpId 9 gives doorway_id 9.
        if (plpId != 0) {
            properties.put("product_listing_id", plpId)
            properties.put("doorway_id", plpId)
        }
        properties.put("doorway_name", title)
        properties.put("doorway_slice_count", carousel?.tiles?.size ?: 0)
        AnalyticsHelper.trackEvent(
            if (isView) "doorway_viewed" else "doorway_loaded",
            properties,
            true,
            true
        )
    }

    @JvmStatic
    fun logDoorwaysClickedEvent(
        doorwayData: DoorwayData,
        productListingId: Int,
        title: String,
        isView: Boolean
    ) {
        val properties = mutableMapOf<String, Any?>()
        // Only the key that holds the id depends on isView. doorway_id gets the same value either
        // way.
        if (isView) {
            properties["product_id"] = productListingId
        } else {
            properties["product_listing_id"] = productListingId
        }
        properties["doorway_id"] = productListingId
        properties["doorway_name"] = title
        // The slice and collection fields are copied as they are, so any left null are sent as
        // null.
        properties["doorway_slice_count"] = doorwayData.doorWaySlices
        properties["doorway_slice_id"] = doorwayData.doorWaySliceId
        properties["collection_name"] = doorwayData.collectionName
        properties["collection_id"] = doorwayData.collectionId
        properties["dominant_pt"] = doorwayData.dominantPT
        AnalyticsHelper.trackEvent(
            "doorway_clicked", properties, true, true
        )
    }

    @JvmStatic
    fun logDoorwaysScrollEvent(
        carousel: PageCarousel?,
        position: Int,
        plpId: Int? = 0,
        pid: Int? = 0,
        title: String?
    ) {
        val properties: MutableMap<String, Any?> = mutableMapOf()
        if (pid != 0) {
            properties["product_id"] = pid
            properties["doorway_id"] = pid
        }
        if (plpId != 0) {
            properties["product_listing_id"] = plpId
            properties["doorway_id"] = plpId
        }
        properties["doorway_name"] = title
        properties["doorway_slice_count"] = carousel?.tiles?.size ?: 0
        // position counts from zero, and the reported count from one: position 0 is sent as 1.
        properties["doorway_scroll_count"] = position + 1
        // The collection fields are added only when the tile at position is non-null.
        carousel?.tiles?.let { tiles ->
            tiles[position]?.let { tile ->
                properties["collection_name"] = tile.collectionName
                properties["collection_id"] = tile.id
                // The tile's dominant ids are joined with commas, so ["a","b"] becomes "a,b" and a
                // null list becomes empty text.
                properties["dominant_pt"] = TextUtils.join(",", tile.dominantId ?: emptyList<String>())
            }
        }

        AnalyticsHelper.trackEvent(
            "doorway_scrolled",
            properties,
            true,
            true
        )
    }

    @JvmStatic
    fun addDoorwayProperties(intent: Intent?): MutableMap<String, Any?> {
        val doorwayData: DoorwayData? = retrieveDoorwayData(intent)
        // With no doorway data, the map holds only the false redirect flag.
        return if (doorwayData == null) mutableMapOf("redirected_from_doorway" to false)
        else mutableMapOf(
            "doorway_id" to doorwayData.doorwayId,
            "doorway_name" to doorwayData.doorwayName,
            "doorway_slice_count" to doorwayData.doorWaySlices,
            "doorway_slice_id" to doorwayData.doorWaySliceId,
            "doorway_slice_id" to doorwayData.doorWaySliceId,
            "collection_name" to doorwayData.collectionName,
            "collection_id" to doorwayData.collectionId,
            "dominant_pt" to doorwayData.dominantPT,
            "redirected_from_doorway" to true
        )
    }

    private fun retrieveDoorwayData(intent: Intent?): DoorwayData? {
        return if (intent != null) {
            // From API 33 the typed overload is used. Older versions use the untyped call and a
            // safe cast, so an extra of another type gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "doorway_data",
                    DoorwayData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("doorway_data") as? DoorwayData
            }
        } else null
    }

    fun generateDoorwayData(
        pageCarousel: PageCarousel?,
        pageCarouselTileIndex: Int,
        plpId: Int? = 0,
        pid: Int? = 0
    ): DoorwayData {
        val data = DoorwayData()

        if (plpId != 0) {
            data.plpId = plpId
            data.doorwayId = plpId
        }
        // This runs after the plpId check, so here pid wins for doorwayId: plpId 9, pid 5 gives 5.
        // The log methods give the opposite result.
        if (pid != 0) {
            data.pid = pid
            data.doorwayId = pid
        }
        // doorwayName stays null when the carousel or its title is null.
        pageCarousel?.title?.let {
            data.doorwayName = it
        }
        data.doorWaySlices = pageCarousel?.tiles?.size ?: 0
        // The tile index is stored as passed, counting from zero, unlike the scroll count.
        data.doorWaySliceId = pageCarouselTileIndex
        pageCarousel?.tiles?.let { tiles ->
            tiles[pageCarouselTileIndex]?.let { tile ->
                data.collectionName = tile.collectionName
                data.collectionId = tile.id
                data.dominantPT = TextUtils.join(",", tile.dominantId ?: emptyList<String>())
            }
        }
        return data
    }
}
