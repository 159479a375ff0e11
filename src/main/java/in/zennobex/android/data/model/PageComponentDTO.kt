/*
 * One page component with a type tag, untyped data and position, all nullable.
 */
package `in`.zennobex.android.data.model

data class PageComponentDTO(
    val type: String?,
    val data: Any?,
    val position: Int?
)
