/*
 * Groups chips under a title image; the list and each entry may be null.
 */
package `in`.zennobex.android.model.homepage

import `in`.zennobex.android.domain.model.pagecarousel.TitleImage

data class ChippedData(
    val id: Int?,
    val titleImage: TitleImage?,
    val chips: List<ChipItem?>?
)
