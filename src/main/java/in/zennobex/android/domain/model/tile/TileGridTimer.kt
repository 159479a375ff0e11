/*
 * Describes a tile grid timer: end time and threshold as Long values, its display text and color,
 * and the text used once it ends.
 */
package `in`.zennobex.android.domain.model.tile

data class TileGridTimer(
    val endTime: Long?, val type: String?, val position: String?, val text: String?, val color: String?,
    val textAfterTimerEnds: String?, val timerThreshold: Long?
)
