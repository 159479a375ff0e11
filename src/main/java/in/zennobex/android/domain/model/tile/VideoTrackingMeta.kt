/*
 * Read-only, nullable video tracking values, Serializable because they sit inside the Serializable
 * VideoDetails.
 */
package `in`.zennobex.android.domain.model.tile

import java.io.Serializable

data class VideoTrackingMeta(
    val aspectRatio: String?,
    val videoIdentifier: String?,
    val videoLength: Double?,
    val createdAt: String?
) : Serializable
