/*
 * A parcelable page model nesting sections of icons; selectedProductCount is mutable, while
 * totalProductCount stays fixed after construction.
 */
package `in`.zennobex.android.hsplp.domain.model.genie.geniepage

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GeniePage(
    val pageType: String?,
    val pageNumber: Int?,
    val uiConfig: UiConfig?,
    val pageTitle: String?,
    val totalProductCount: Int?,
    var selectedProductCount: Int?,
    val sections: List<Section>?
) : Parcelable
