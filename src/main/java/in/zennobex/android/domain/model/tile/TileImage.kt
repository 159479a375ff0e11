/*
 * Holds a tile image's URLs, action, size and timer, all nullable; mimeType and videoDetails start
 * as null and can be set after construction.
 */
package `in`.zennobex.android.domain.model.tile

data class TileImage(
    val imageUrl: String?,
    val actionUri: String?,
    val appImageUrl: String?,
    val showFeatureVideo: Boolean?,
    val action_type: String?,
    val action_value: String?,
    val width: Int?,
    val height: Int?,
    val timer: TileGridTimer?,
    var mimeType: String? = null,
    var videoDetails: VideoDetails? = null,
)
