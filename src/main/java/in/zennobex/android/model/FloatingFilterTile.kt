/*
 * Holds one tile's id, name and request param; isSelected is a String, and image, text and both
 * colours may be null.
 */
package `in`.zennobex.android.model

data class FloatingFilterTile(
    val id: String,
    val name: String,
    val param: String,
    val isSelected: String,
    val sectionTracking: String,
    val imageUrl: String?,
    val text: String?,
    val color: String?,
    val bgColor: String?
)
