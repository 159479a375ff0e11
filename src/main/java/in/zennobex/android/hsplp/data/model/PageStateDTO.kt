/*
 * Carries the page number, an action string and an optional list of filters.
 */
package `in`.zennobex.android.hsplp.data.model

data class PageStateDTO(
    val pageNumber: Int?,
    val action: String?,
    val filters: List<GenieFilterDTO>?
)
