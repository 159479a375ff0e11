/*
 * Holds an optional column count and an optional flag for showing product info.
 */
package `in`.zennobex.android.model.homepage

data class LayoutInfo(
    val columns: Int?,
    val showProductInfo: Boolean?
)
