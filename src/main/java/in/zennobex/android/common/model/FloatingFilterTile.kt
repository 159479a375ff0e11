/*
 * Holds a filter tile's fields as nullable strings, each defaulting to null, so any subset can be
 * given.
 */
package `in`.zennobex.android.common.model

data class FloatingFilterTile(
    val id: String? = null,
    val name: String? = null,
    val param: String? = null,
    val isSelected: String? = null,
    val sectionTracking: String? = null,
    val imageUrl: String? = null,
    val text: String? = null,
    val color: String? = null,
    val bgColor: String? = null
)
