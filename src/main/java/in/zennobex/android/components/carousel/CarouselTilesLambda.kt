/*
 * Callback that passes a loaded carousel's tiles to the view, using id 0 when the carousel has no
 * id.
 */
package `in`.zennobex.android.components.carousel

import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel

class CarouselTilesLambda(val view: PageCarouselView) : (PageCarousel) -> Unit {
    override fun invoke(pageCarousel: PageCarousel) {
        val tiles = pageCarousel.tiles
        val carouselId = pageCarousel.carouselId ?: 0
        val defaultIndex = PageCarouselView.DEFAULT_INDEX
        view.loadTiles(carouselId, tiles)
    }
}
