/*
 * Holds all-nullable tooltip text, button and action labels, a link and an image URL.
 */
package `in`.zennobex.android.hscart.domain.model

data class ToolTip(
    val title: String?,
    val description: String?,
    val buttonText: String?,
    val actionLink: String?,
    val actionText: String?,
    val imageUrl: String?,
)
