/*
 * Holds one carousel entry's image or video, target URL, optional product and collection name;
 * every field may be null, and it is Serializable.
 */
package `in`.zennobex.android.domain.model.tile

import java.io.Serializable

data class PageCarouselTile(
    val id: Int?, val imageUrl: String?, val mimeType: String?, val videoDetails: VideoDetails?,
    val actionUrl: String?, val product: Product?, val collectionName: String?, val dominantId: List<String>?
) : Serializable
