package `in`.zennobex.android.components.pageindicator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Use this indicator helper with any recycler view. The indicator will be
 * redrawn every time a new item is added or removed from the recycler view.
 *
 * @param snapHelper is used to determine the currently visible Recycler item, when scrolling ends.
 */
class RecyclerIndicatorHelper(val snapHelper: PagerSnapHelper?) :
    PagerIndicatorAttacher<RecyclerView, RecyclerView.Adapter<*>>() {

    override fun createIndicatorAttachment(attachable: RecyclerView, adapter: RecyclerView.Adapter<*>):
            RecyclerPageIndicator {
        return RecyclerPageIndicator(this, attachable, adapter)
    }

    override fun getAdapter(attachable: RecyclerView): RecyclerView.Adapter<*>? {
        return attachable.adapter
    }

    /**
     * The observer calls onChanged whenever the adapter data changes, so the indicator is redrawn
     * on inserts and removals.
     */
    override fun addAdapterObserver(
        attachable: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        onChanged: IndicatorRefreshAction
    ) {
        adapter.I(AdapterChangeObserver(onChanged))
    }
}
