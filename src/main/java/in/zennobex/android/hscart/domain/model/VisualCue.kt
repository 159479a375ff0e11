/*
 * Holds all-nullable strings for a cue's UI type, text, location, colors and image.
 */
package `in`.zennobex.android.hscart.domain.model

data class VisualCue(
    val uiType: String?,
    val text: String?,
    val location: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val imageUrl: String?,
)
