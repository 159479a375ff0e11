/*
 * Routes a click on one carousel tile to the adapter's click handler, passing the tile, image,
 * position and label captured at construction.
 */
package `in`.zennobex.android.components.hero

import android.view.View
import `in`.zennobex.android.domain.model.tile.Tile
import `in`.zennobex.android.domain.model.tile.TileImage

class TileClickListener(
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
