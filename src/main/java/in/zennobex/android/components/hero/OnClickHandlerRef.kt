/*
 * Adapts a receiver to a five-argument function that passes each call, with its arguments
 * unchanged, to HeroCarousel.onClickHandler.
 */
package `in`.zennobex.android.components.hero

import `in`.zennobex.android.domain.model.tile.Tile
import `in`.zennobex.android.domain.model.tile.TileImage

/**
 * Bound reference to [HeroCarousel.onClickHandler].
 */
class OnClickHandlerRef(private val receiver: Any?) :
    Function5<Tile?, TileImage?, Int, String, Boolean, Unit> {
    /**
     * The receiver is cast on every call, so a receiver of the wrong type fails when invoked, not
     * when constructed.
     */
    override fun invoke(
        tile: Tile?,
        tileImage: TileImage?,
        position: Int,
        sliceId: String,
        isCtaClick: Boolean
    ) {
        (this.receiver as HeroCarousel).onClickHandler(tile, tileImage, position, sliceId, isCtaClick)
    }
}
