package `in`.zennobex.android.components.hero

import `in`.zennobex.android.domain.model.tile.Tile
import `in`.zennobex.android.domain.model.tile.TileImage

/**
 * Bound reference to [HeroCarousel.onClickHandler].
 */
class OnClickHandlerRef(private val receiver: Any?) :
    Function5<Tile?, TileImage?, Int, String, Boolean, Unit> {
    /**
     * Casts the stored receiver to HeroCarousel on each call, so a receiver of any other type
     * fails here with ClassCastException rather than at construction.
     */
    override fun invoke(
        p1: Tile?,
        p2: TileImage?,
        p3: Int,
        p4: String,
        p5: Boolean
    ) {
        (this.receiver as HeroCarousel).onClickHandler(p1, p2, p3, p4, p5)
    }
}
