/*
 * Groups a tile video's URLs, playback flags and tracking metadata; it is Serializable, and
 * autoplay is its only writable field.
 */
package `in`.zennobex.android.domain.model.tile

import java.io.Serializable

data class VideoDetails(
    val previewUrl: String?,
    val fullscreen: Boolean?,
    var autoplay: Boolean?,
    val ctaText: String?,
    val videoUrl: String?,
    val thumbnailUrl: String?,
    val trackingMeta: VideoTrackingMeta?
): Serializable
