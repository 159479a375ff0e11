/*
 * Builds ordered parameter maps from a Bundle that carries VideoDetails and page context, and
 * sends video_action and video_appeared events through EventHub.analyticsHelper. buildAnalyticsMap
 * adds the common fields, then appends the trailing fields for home-page or non-home-page videos.
 * Two shared lists control appearance reporting. trackAppeared records every identifier in
 * helperList, but sends video_appeared only for identifiers not yet in onScreenList. A caller that
 * clears helperList, reports the visible videos, then calls pruneOnScreenList makes any video not
 * reported again eligible for a new event. clearAll resets both lists.
 */
package `in`.zennobex.android.widget.homepage.videoplayer

import `in`.zennobex.android.components.util.AnalyticsEvent
import android.os.Build
import android.os.Bundle
import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.domain.model.tile.VideoDetails

/**
 * Singleton that builds and sends the video analytics events.
 * A video_appeared event is sent only once while the video stays in [onScreenList].
 */

object VideoAnalytics {

    // Identifiers already reported as appeared, and those seen since the helper list was last cleared
    private val onScreenList = mutableListOf<String>()
    private val helperList = mutableListOf<String>()

    /**
     * Returns null when the Bundle has no VideoDetails under videoDetails. Otherwise it returns a
     * LinkedHashMap, so the keys keep insertion order: common fields first, then trailing ones.
     */
    fun buildAnalyticsMap(analyticsData: Bundle): LinkedHashMap<String, Any>? {
        // From API 33 the typed getSerializable overload is used. Older versions use the untyped
        // call with a safe cast, so a value of the wrong type also gives null.
        val videoDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            analyticsData.getSerializable("videoDetails", VideoDetails::class.java)
        } else {
            analyticsData.getSerializable("videoDetails") as? VideoDetails
        } ?: return null

        // A missing isFromHomePage key reads as false here, which gives video_page LP.
        val isFromHomePage = analyticsData.getBoolean("isFromHomePage")
        val videoType = if (isFromHomePage) "HP" else "LP"
        // Preview is Yes only for a non-null, non-empty previewUrl. Autoplay is Yes only when
        // autoplay is exactly true, so a null value counts as No.
        val previewAvailability = if (videoDetails.previewUrl.isNullOrEmpty()) "No" else "Yes"
        val autoplayEnabled = if (videoDetails.autoplay == true) "Yes" else "No"

        // Build in a fixed order
        val map = linkedMapOf<String, Any>()
        map.putIfNotEmpty("video_page", videoType)
        map.putIfNotEmpty("aspect_ratio", videoDetails.trackingMeta?.aspectRatio)
        map.putIfNotEmpty("video_length", videoDetails.trackingMeta?.videoLength)
        map.putIfNotEmpty("video_identifier", videoDetails.trackingMeta?.videoIdentifier)
        map.putIfNotEmpty("autoplay_enabled", autoplayEnabled)
        map.putIfNotEmpty("preview", previewAvailability)
        map.putIfNotEmpty("created_date", videoDetails.trackingMeta?.createdAt)

        // Append the source-specific trailing fields in a fixed order
        map.putAll(getTrailingFields(analyticsData))
        return map
    }

    /**
     * The key set depends on isFromHomePage, which defaults to true here when the key is absent.
     * Both branches read the same Bundle entries. The other branch prefixes its keys with lp_ and
     * also adds lp_id and lp_name.
     */
    private fun getTrailingFields(analyticsData: Bundle): LinkedHashMap<String, Any> {
        val fields = linkedMapOf<String, Any>()
        if (analyticsData.getBoolean("isFromHomePage", true)) {
            val funnelTile = analyticsData.getString("funnel_tile", "")
            // getInt returns 0 when funnel_row is absent.
            fields.putIfNotEmpty("funnel_row", analyticsData.getInt("funnel_row"))
            fields.putIfNotEmpty("funnel_tile", funnelTile)
            fields.putIfNotEmpty("banner_name", analyticsData.getString("banner_name", ""))
            fields.putIfNotEmpty("slice_id", analyticsData.getString("slice_id", ""))
            fields.putIfNotEmpty("property_type", analyticsData.getString("property_type", ""))
        } else {
            val funnelTile = analyticsData.getString("funnel_tile", "")
            fields.putIfNotEmpty("lp_id", analyticsData.getString("lp_id", ""))
            fields.putIfNotEmpty("lp_name", analyticsData.getString("lp_name", ""))
            fields.putIfNotEmpty("lp_funnel_row", analyticsData.getInt("funnel_row"))
            fields.putIfNotEmpty("lp_funnel_tile", funnelTile)
            fields.putIfNotEmpty("lp_banner_name", analyticsData.getString("banner_name", ""))
            fields.putIfNotEmpty("lp_slice_id", analyticsData.getString("slice_id", ""))
            fields.putIfNotEmpty("lp_property_type", analyticsData.getString("property_type", ""))
        }
        return fields
    }

    /**
     * Empties both lists, so every video can trigger video_appeared again.
     */
    fun clearAll() {
        onScreenList.clear()
        helperList.clear()
    }

    fun clearHelperList() {
        helperList.clear()
    }

    /**
     * video_action analytics — includes the action and, for plays, how playback was started.
     */
    fun sendActionEvent(
        analyticsData: Bundle,
        videoAction: String,
        isAutoPlayed: Boolean = false
    ) {
        // Nothing is sent when the Bundle has no VideoDetails.
        val map = buildAnalyticsMap(analyticsData) ?: return
        map.putIfNotEmpty("action", videoAction)
        if (videoAction == "played") {
            if (!isAutoPlayed) {
                map.putIfNotEmpty("played", "auto_play")
            } else {
                map.putIfNotEmpty("played", "play_button")
            }
        }
        EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("video_action", map, true, true))
    }

    /**
     * The identifier goes into helperList even when the event is skipped. This is what lets
     * pruneOnScreenList keep a video that is still being reported.
     */
    fun trackAppeared(analyticsData: Bundle) {
        val videoDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            analyticsData.getSerializable("videoDetails", VideoDetails::class.java)
        } else {
            analyticsData.getSerializable("videoDetails") as? VideoDetails
        } ?: return
        val map = buildAnalyticsMap(analyticsData) ?: return
        helperList.add(videoDetails.trackingMeta?.videoIdentifier.toString())

        if (onScreenList.contains(
                videoDetails.trackingMeta?.videoIdentifier.toString()
            )
        ) return

        onScreenList.add(videoDetails.trackingMeta?.videoIdentifier.toString())
        EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("video_appeared", map, true, true))
    }

    // Keeps only the on-screen entries that were seen again since the helper list was cleared
    fun pruneOnScreenList() {
        // For example, onScreenList [a, b] with helperList [b] leaves [b], so a is sent again on
        // its next trackAppeared.
        onScreenList.retainAll(helperList)
    }

    /**
     * Removes [videoIdentifier] from [onScreenList].
     */
    fun removeFromOnScreen(videoIdentifier: String?) {
        // A null identifier is ignored. onScreenList holds no duplicates, because trackAppeared
        // adds only absent identifiers, so one remove clears the entry.
        videoIdentifier ?: return
        if (onScreenList.contains(videoIdentifier)) {
            onScreenList.remove(videoIdentifier)
        }
    }
}
