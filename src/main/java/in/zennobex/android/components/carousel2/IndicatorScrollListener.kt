/*
 * Keeps a CarouselIndicator's selection in step with a RecyclerView: on each scroll-state change
 * it reads the first visible item and passes it to setSelectedPosition, mapped through
 * toDataPosition for a CarouselAdapter.
 */
package `in`.zennobex.android.components.carousel2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class IndicatorScrollListener(
    private val manager: LinearLayoutManager?,
    private val indicator: CarouselIndicator,
    private val adapter: RecyclerView.Adapter<*>?
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // A null manager reports 0, and when nothing is visible LinearLayoutManager returns
        // RecyclerView.NO_POSITION, which is passed on.
        val firstVisible = manager?.findFirstVisibleItemPosition() ?: 0
        // Map the layout position to a data position for carousel adapters
        indicator.setSelectedPosition(
            if (adapter is CarouselAdapter) {
                adapter.toDataPosition(firstVisible)
            } else {
                firstVisible
            }
        )
    }
}
