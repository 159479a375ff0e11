/*
 * Immutable page holder nesting a UiConfigDTO and a SectionDTO list; all properties may be null.
 */
package `in`.zennobex.android.hsplp.data.model.geniepage

data class GeniePageDTO(
    val pageType: String?,
    val pageNumber: Int?,
    val uiConfig: UiConfigDTO?,
    val pageTitle: String?,
    val totalProductCount: Int?,
    val selectedProductCount: Int?,
    val sections: List<SectionDTO>?
)
