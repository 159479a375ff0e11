/*
 * Holds nullable title, call-to-action, layout, margin and component-row data for a grid.
 */
package `in`.zennobex.android.model.homepage

import `in`.zennobex.android.api.model.Margins
import `in`.zennobex.android.domain.model.pagecarousel.TitleImage

/**
 * Only margins is a var, so callers may replace it after construction.
 */
data class ProductGrid(
    val id: Int?,

    val title: TitleImage?,

    val cta: Cta?,

    val name: String?,

    val pageName: String?,

    val trackingName: String?,

    var margins: Margins?,

    val layoutInfo: LayoutInfo?,

    val rows: List<ComponentRow>?,

    val useCase : String?
)
