/*
 * Describes a tile carousel with its title, tile size and position; tiles is nullable, so a
 * missing list differs from an empty one.
 */
package `in`.zennobex.android.model

data class FloatingFilter(
    val name: String,
    val type: String,
    val carouselType: String,
    val title: String,
    val tileHeight: Int,
    val tileWidth: Int,
    val position: Int,
    val tiles: List<FloatingFilterTile>?

)
