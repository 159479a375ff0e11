/*
 * Reports analytics as the carousel's RecyclerView scrolls. On each scroll event it records scroll
 * depth and notifies the page scroll listener with the leading visible position. It then registers
 * every visible tile with the analytics manager. All state is read from PageCarouselView on each
 * call, and nothing happens if no layout manager is attached.
 */
package `in`.zennobex.android.components.carousel

import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.core.model.HPAttributionData

internal class CarouselScrollListener2(private val view: PageCarouselView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = view.layoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val second = manager.findLastVisibleItemPosition()
        if (dx != 0) {
            // Depth is recorded only for horizontal movement and is one-based: with dx = 5 and the
            // last visible item at 3, it reports "4"; scrolling left reports first + 1.
            view.homeTrackAnalyticManager?.putCarouselScrollDepth(
                view.carouselId,
                HPAttributionData(
                    view.pageCarousel.title,
                    view.pageCarousel.tracking,
                    "" + view.funnelRow,
                    view.pageCarousel.useCase,
                    "" + if (dx >= 0) second + 1 else first + 1
                )
            )
        }
        // A purely vertical event (dx = 0) counts as forward and reports the last visible
        // position.
        view.pageCarouselScrollListener?.onPageScrolled(if (dx >= 0) second else first)

        // Positions wrap by adapter item count, with 1 used when the adapter is empty so the
        // modulo never divides by zero: position 7 with 5 items gives 2, and -1 stays -1.
        val startPosition = manager.findFirstVisibleItemPosition() % (view.pageCarouselAdapter.itemCount.takeIf {
            it > 0
        } ?: 1)
        val lastPosition = manager.findLastVisibleItemPosition() % (view.pageCarouselAdapter.itemCount.takeIf {
            it > 0
        } ?: 1)
        if (startPosition != -1 && lastPosition != -1) {
            // If wrapping makes start exceed last, for example 4..1, the range is empty and no
            // tiles are added.
            for (index in startPosition..lastPosition) {
                if (view.homeTrackAnalyticManager?.isHomepageAnalyticsEnabled == true) {
                    view.homeTrackAnalyticManager?.addCarouselTile(
                        view.carouselId,
                        view.pageCarouselAdapter.carouselTiles[index]
                    )
                }
            }
        }
    }
}
