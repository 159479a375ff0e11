/*
 * Selectable chip pairing an optional title with a carousel; only isSelected is mutable.
 */
package `in`.zennobex.android.model.homepage

import `in`.zennobex.android.model.PageCarousel

data class ChipItem(
    val id: Int?,
    val title: String?,
    var isSelected: Boolean?,
    val carousel: PageCarousel?
)
