/*
 * Describes one row of items with layout, margins and naming fields.
 */
package `in`.zennobex.android.model.homepage

import `in`.zennobex.android.api.model.Margins

/**
 * rowPosition is the sole non-nullable field, so every row must supply it.
 */
data class ProductGridRow(
    val id: Int?,

    val type: String?,

    val layoutInfo: LayoutInfo?,

    val margins: Margins?,

    val items: List<ComponentItem>?,

    val name: String?,

    val pageName: String?,

    val rowPosition: Int,

    val useCase : String?
)
