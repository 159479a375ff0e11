/*
 * Declares the single click callback a HeroCarousel host implements.
 */
package `in`.zennobex.android.components.hero

import android.os.Bundle
import `in`.zennobex.android.domain.model.tile.Tile
import `in`.zennobex.android.domain.model.tile.TileImage

/**
 * Told by [HeroCarousel] when a tile image is tapped; [bundle] carries the carousel's analytics
 * data with the tile's slice id.
 */
interface HeroCarouselCallback {
    /**
     * Called only with a non-null tile and image; the bundle is a new copy for each click.
     */
    fun onTileClicked(tile: Tile, tileImage: TileImage, position: Int, bundle: Bundle)
}
