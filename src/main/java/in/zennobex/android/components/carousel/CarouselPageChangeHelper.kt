/*
 * attach registers an adapter observer and a scroll listener on the list; the adapter must already
 * be set, since with a null adapter no count is set and no observer is added.
 */
package `in`.zennobex.android.components.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.components.carousel.indicator.PageIndicatorView

/**
 * Keeps a [PageIndicatorView] on the page of a horizontal list: the dot count follows the
 * adapter, and the selected dot follows the item nearest the list's start after each scroll.
 */
class CarouselPageChangeHelper {

    fun attach(indicator: PageIndicatorView, recyclerView: RecyclerView) {
        val adapter = recyclerView.adapter
        adapter?.let { indicator.setItemCount(it.itemCount) }
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Insertions and removals are routed here too, so any size change resets the dot
            // count.
            override fun onChanged() = indicator.setItemCount(adapter.itemCount)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Other layout managers leave the indicator where it is.
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val first = manager.findFirstVisibleItemPosition()
                if (first == RecyclerView.NO_POSITION) return
                // The first item counts as current until more than half of it has left the list.
                val view = manager.findViewByPosition(first)
                // view.right is measured from the list's left edge: for a 300 px item scrolled
                // until its right is 140, 140 < 150 selects the next item.
                val page = if (view != null && view.right < view.width / 2) first + 1 else first
                indicator.setCurrentPosition(page)
            }
        })
        indicator.setCurrentPosition(0)
    }
}
