/*
 * Wraps one piece of label text, which may be null, as immutable data.
 */
package `in`.zennobex.android.model.homepage

data class Label(
    val text: String?
)
