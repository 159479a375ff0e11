/*
 * Carries the data for one tabbed homepage section; every field is nullable, so each reader must
 * null-check it.
 */
package `in`.zennobex.android.model.homepage

import `in`.zennobex.android.domain.model.pagecarousel.TitleImage

data class TabbedData(
    val id : Int?,
    val titleImage : TitleImage?,
    val name : String?,
    val tabs: List<TabItem>?,
    val ctaButton: CtaButton?,
    val useCase : String?
)
