/*
 * Adds up the horizontal scroll of a RecyclerView between idle states. When scrolling stops, it
 * reports a 1-based item position and a direction to the host's getXlTileListener(). A positive dx
 * sum is R and a negative one is L.
 */
package `in`.zennobex.android.components

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollPageTracker(val host: ProductTileBinder) : RecyclerView.OnScrollListener() {

    private var totalScroll = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, idleState: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if(idleState == RecyclerView.SCROLL_STATE_IDLE) {
            val scrollType = when {
                totalScroll > 0 -> "R"
                totalScroll < 0 -> "L"
                else -> ""
            }
            val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0
            val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: 0
            // A scroll that nets to zero reports nothing. For example, +300 px with last visible
            // item 2 reports 3 and R. Without a LinearLayoutManager both positions fall back to 0,
            // so 1 is reported.
            if(totalScroll != 0) {
                host.getXlTileListener()?.onError(when {
                    totalScroll >= 0 -> lastVisibleItem+1
                    else -> firstVisibleItem+1
                }, scrollType)
            }
            totalScroll = 0
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        totalScroll += dx
    }

}
