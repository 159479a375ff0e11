/*
 * Describes a carousel heading as a url with optional height and width.
 */
package `in`.zennobex.android.common.model.carousel

data class Heading(
    val height: Int?,
    val url: String?,
    val width: Int?,
)
