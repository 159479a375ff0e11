package `in`.zennobex.android.components.carousel

import androidx.media3.ui.PlayerView
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel
import `in`.zennobex.android.domain.model.tile.PageCarouselTile

/**
 * Told when a tile of a [PageCarouselView] is tapped; [playerView] is set for a video tile.
 */
fun interface PageCarouselClickListener {
    fun onPageCarouselTileClick(
        pageCarousel: PageCarousel,
        pageCarouselTile: PageCarouselTile,
        position: Int,
        playerView: PlayerView?
    )
}
