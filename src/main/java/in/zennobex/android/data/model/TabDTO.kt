/*
 * One tab with a selected flag and its own page components list.
 */
package `in`.zennobex.android.data.model

data class TabDTO(
    val id: Int?,
    val title: String?,
    val isSelected: Boolean?,
    val pageComponents: List<PageComponentDTO>?
)
