package `in`.zennobex.android.hspdp.ui.listeners

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.ui.adapter.RecommendationAdapter

internal class LoadMoreScrollListener(
    private val onLoadMore: () -> Unit,
    private val isLoading: () -> Boolean,
    private val hasMore: () -> Boolean
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Cheap state checks come first. No page is requested while scrolling up, while loading,
        // or when nothing is left.
        if (dy <= 0 || isLoading() || !hasMore()) return

        val gridLayoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val pdpAdapter = recyclerView.adapter as? ConcatAdapter ?: return

        val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
        if (lastVisibleItemPosition == RecyclerView.NO_POSITION) return

        // wrappedPosition counts from the start of the wrapped adapter, not the whole list.
        val (foundWrappedAdapter, wrappedPosition) =
            pdpAdapter.getWrappedAdapterAndPosition(lastVisibleItemPosition)
                .let { it.first as RecyclerView.Adapter<*> to it.second as Int }

        if (foundWrappedAdapter !is RecommendationAdapter) return

        // Example: with a span count of 2 and 20 recommendations, position 16 gives 16 + 4 >= 20 and loads
        // more, while position 15 does not.
        val recommendationsCount = foundWrappedAdapter.itemCount

        // With no recommendations, any position would pass the check below, so nothing is
        // requested.
        if (recommendationsCount == 0) return

        // Load the next page once the visible position is within two rows of the end
        if (wrappedPosition + (gridLayoutManager.spanCount * 2) >= recommendationsCount) {
            onLoadMore()
        }
    }
}
