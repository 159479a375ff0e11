/*
 * Immutable pair of a full title string and its truncated form.
 */
package `in`.zennobex.android.hsplp.ui.model

data class PageTitle(
    val normalTitle: String = "",
    val truncatedTitle: String = "",
)
