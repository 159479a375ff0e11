/*
 * Sends a tap on a carousel tile to the adapter's click handler with the tile, image, position and
 * label it was built with, plus false.
 */
package `in`.zennobex.android.components.hero

import android.view.View
import `in`.zennobex.android.domain.model.tile.Tile
import `in`.zennobex.android.domain.model.tile.TileImage

class TileTapListener(
    private val carousel: HeroCarouselAdapter,
    private val tile: Tile,
    private val tileImage: TileImage,
    private val position: Int,
    private val label: String,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        carousel.invokeClickHandler(tile, tileImage, position, label, false)
    }
}
