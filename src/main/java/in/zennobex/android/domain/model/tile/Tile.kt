/*
 * Describes a page tile: its position and priority, an optional start and end Date, display and
 * trigger settings, and StoreTileDetails holding its grid images. Unlike the other models it is a
 * plain class, so equality compares identity, not fields.
 */
package `in`.zennobex.android.domain.model.tile

import java.util.Date

class Tile(
    val id: Int?,
    val position: Int?,
    val priority: Int?,
    val start_date: Date?,
    val end_date: Date?,
    val show_name: Boolean?,
    val trigger_type: String?,
    val type: String?,
    val page_name: String?,
    val name: String?,
    val tile_details: List<StoreTileDetails>?,
    val sectionTrackingName: String?
)
