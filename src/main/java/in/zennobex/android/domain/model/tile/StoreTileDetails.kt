/*
 * Pairs an optional detail id with an optional list of TileImage entries that make up a tile's
 * grid.
 */
package `in`.zennobex.android.domain.model.tile

data class StoreTileDetails(val tile_detail_id: Int?, val tileGrid: List<TileImage>?)
