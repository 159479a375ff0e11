/*
 * Sums horizontal scroll over a gesture and, once the list settles, reports a 1-based edge
 * position and a direction through tileView's xlTileListener.onError.
 */
package `in`.zennobex.android.components

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class XLTileScrollListener(private val tileView: XLTileCarouselView) : RecyclerView.OnScrollListener() {
    private var totalScroll: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        totalScroll += dx
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        with(recyclerView.layoutManager as? LinearLayoutManager) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val direction = when {
                    totalScroll > 0 -> "R"
                    totalScroll < 0 -> "L"
                    else -> ""
                }
                val firstVisiblePosition = this?.findFirstVisibleItemPosition() ?: 0
                val lastVisiblePosition = this?.findLastVisibleItemPosition() ?: 0
                // A positive total reports the last visible index plus one, a negative total the
                // first; e.g. +300 with items 2–4 visible gives 5 and "R". Without a
                // LinearLayoutManager both fall back to 0.
                if (totalScroll != 0) {
                    tileView.xlTileListener?.onError(
                        if (totalScroll >= 0)
                            lastVisiblePosition + 1
                        else
                            firstVisiblePosition + 1,
                        direction
                    )
                }
                // Reset so each settle measures only the latest gesture.
                totalScroll = 0
            }
        }
    }
}
