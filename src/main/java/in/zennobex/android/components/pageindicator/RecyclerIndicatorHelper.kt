package `in`.zennobex.android.components.pageindicator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

/**
 * Use this indicator helper with any recycler view. The indicator will be
 * redrawn every time a new item is added or removed from the recycler view.
 *
 * @param snapHelper is used to determine the currently visible Recycler item, when scrolling ends.
 */
class RecyclerIndicatorHelper(val snapHelper: PagerSnapHelper?) {

    /**
     * Attaches the indicator to the list's adapter; the list must have its adapter already.
     */
    fun setup(indicator: BaseDotsIndicator, attachable: RecyclerView) {
        val adapter = getAdapterFromAttachable(attachable)
            ?: throw IllegalStateException("Set an adapter on the recycler view before attaching the dots indicator")
        registerAdapterDataChangedObserver(attachable, adapter, IndicatorRefreshAction(indicator))
        indicator.pager = buildPager(attachable, adapter)
        indicator.refreshDots()
    }

    fun buildPager(attachable: RecyclerView, adapter: RecyclerView.Adapter<*>):
            RecyclerPageIndicator {
        return RecyclerPageIndicator(this, attachable, adapter)
    }

    fun getAdapterFromAttachable(attachable: RecyclerView): RecyclerView.Adapter<*>? {
        return attachable.adapter
    }

    /**
     * The observer calls onChanged whenever the adapter data changes, so the indicator is redrawn
     * on inserts and removals.
     */
    fun registerAdapterDataChangedObserver(
        attachable: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        onChanged: () -> Unit
    ) {
        val refresh = onChanged
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = refresh()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refresh()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refresh()
        })
    }
}
