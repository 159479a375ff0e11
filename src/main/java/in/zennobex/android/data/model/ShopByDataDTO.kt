/*
 * Page data with id, header image, type, tabs and page components, all nullable.
 */
package `in`.zennobex.android.data.model

data class ShopByDataDTO(
    val id: Int?,
    val title: String?,
    val headerImageUrl: String?,
    val type: String?,
    val tabs: List<TabDTO>?,
    val pageComponents: List<PageComponentDTO>?
)
