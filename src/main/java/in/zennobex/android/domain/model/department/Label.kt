/*
 * Pairs two non-null strings, h1 and h2, used as a label.
 */
package `in`.zennobex.android.domain.model.department

data class Label(
    val h1: String,
    val h2: String
)
