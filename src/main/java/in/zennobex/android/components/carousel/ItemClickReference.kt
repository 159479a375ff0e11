/*
 * Function object that forwards each tile click, with its index and optional PlayerView, unchanged
 * to PageCarouselView.handleTileClick.
 */
package `in`.zennobex.android.components.carousel

import androidx.media3.ui.PlayerView
import `in`.zennobex.android.domain.model.tile.PageCarouselTile

class ItemClickReference(private val receiver: PageCarouselView) : (PageCarouselTile, Int, PlayerView?) -> Unit {
    override fun invoke(pageCarouselTile: PageCarouselTile, index: Int, view: PlayerView?) {
        receiver.handleTileClick(pageCarouselTile, index, view)
    }

}
