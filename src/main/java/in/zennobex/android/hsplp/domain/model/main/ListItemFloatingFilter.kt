/*
 * List item for a floating filter carousel with labels, tile size, position and tiles, all
 * nullable.
 */
package `in`.zennobex.android.hsplp.domain.model.main

import `in`.zennobex.android.common.model.FloatingFilterTile

data class ListItemFloatingFilter(
    val name: String?,
    val type: String?,
    val carouselType: String?,
    val title: String?,
    val tileHeight: Int?,
    val tileWidth: Int?,
    val position: Int?,
    val tiles: List<FloatingFilterTile>?
) : ListItem()
