/*
 * Adapts a RecyclerView to the dots indicator's Pager interface, so the indicator can read the
 * page count and current page and ask the list to scroll. When the adapter reports
 * Integer.MAX_VALUE items the list is treated as endless: pageCount then comes from
 * CarouselAdapter2.getTileCount() if the adapter is that type, and positions are reduced modulo
 * pageCount. The current page is taken from the view the snap helper would snap to, so with no
 * snap helper currentItem is 0 and scroll-state changes report nothing.
 */
package `in`.zennobex.android.components.pageindicator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper
import `in`.zennobex.android.components.carousel.CarouselAdapter2

class RecyclerPageIndicator(
    private val helper: RecyclerIndicatorHelper,
    val recyclerView: RecyclerView,
    val adapter: RecyclerView.Adapter<*>
) : BaseDotsIndicator.Pager {

    private var onScrollListener: RecyclerView.OnScrollListener? = null

    class ScrollPositionListener(
        private val helper: RecyclerIndicatorHelper,
        private val recyclerView: RecyclerView,
        private val indicator: RecyclerPageIndicator,
        private val pageChangeHelper: OnPageChangeListenerHelper
    ) :
        RecyclerView.OnScrollListener() {

        private var mScrolled: Boolean = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Runs on every scroll state change, not only when scrolling stops, and reports the
            // snapped position each time.
            helper.snapHelper?.let { snapHelper ->
                val snapView = snapHelper.findSnapView(this.recyclerView.layoutManager)

                snapView?.let {
                    val position = this.recyclerView.layoutManager?.getPosition(snapView)
                    position?.let {
                        // For example, with 5 tiles an endless list snapped at position 1000002
                        // reports page 2.
                        val snapPositionOnPage =
                            if (indicator.adapter.itemCount == Integer.MAX_VALUE) {
                                position % indicator.pageCount
                            } else {
                                position
                            }
                        // An offset of 0f reports the snapped page as fully settled.
                        pageChangeHelper.onPageScrolled(snapPositionOnPage, 0f)
                    }
                }
            }
        }

        override fun onScrolled(attachable: RecyclerView, dx: Int, dy: Int) {
            if (dx != 0 || dy != 0) {
                mScrolled = true
            }
        }
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        var target = item
        if (adapter.itemCount == Integer.MAX_VALUE) {
            val current = helper.snapHelper?.findSnapView(recyclerView.layoutManager)
                ?.let { recyclerView.layoutManager?.getPosition(it) }
            if (current != null && pageCount > 0) {
                // Keeps the jump inside the current cycle: current 1000002, pageCount 5, item 3
                // gives 1000000 + 3 = 1000003 instead of position 3. The pageCount > 0 check
                // avoids a modulo by zero.
                target = current - current % pageCount + item
            }
        }
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(target)
        } else {
            recyclerView.scrollToPosition(target)
        }
    }

    override fun removeOnPageChangeListener() {
        // Only the listener stored by the latest addOnPageChangeListener call is removed.
        onScrollListener?.let {
            recyclerView.removeOnScrollListener(it)
        }
    }

    /**
     * The listener is kept so that removeOnPageChangeListener() can remove the same instance later.
     */
    override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        ScrollPositionListener(helper, recyclerView, this, onPageChangeListenerHelper).let {
            onScrollListener = it
            recyclerView.addOnScrollListener(it)
        }
    }

    /**
     * One dot per tile, so an endless adapter does not produce Integer.MAX_VALUE dots.
     */
    override val count: Int get() = pageCount

    val pageCount: Int
        get() {
            return if (adapter.itemCount == Integer.MAX_VALUE &&
                adapter is CarouselAdapter2
            ) {
                adapter.getTileCount()
            } else {
                adapter.itemCount
            }
        }

    override val currentItem: Int get() {
        helper.snapHelper?.let {
            val snapView = it.findSnapView(recyclerView.layoutManager)
            snapView?.let {
                // Requires a LinearLayoutManager or a subclass; any other layout manager makes
                // this cast throw.
                val position: Int = (recyclerView.layoutManager as LinearLayoutManager)
                    .getPosition(snapView)
                return if (adapter.itemCount == Integer.MAX_VALUE) {
                    position % pageCount
                } else {
                    position
                }
            }
        }
        return 0
    }

    /**
     * Emptiness follows pageCount, so an endless carousel with zero tiles counts as empty.
     */
    override val isNotEmpty: Boolean get() {
        return pageCount > 0
    }

    override val isEmpty: Boolean get() = !isNotEmpty
}
