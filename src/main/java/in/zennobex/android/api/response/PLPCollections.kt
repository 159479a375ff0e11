/*
 * Describes one collection entry; only isSelected is a var, so selection can change in place.
 */
package `in`.zennobex.android.api.response

data class PLPCollections(
    val collectionName: String?,
    val collectionId: Int,
    val imageBanner: String?,
    val showViewAllButton: Boolean,
    var isSelected: Boolean
)
