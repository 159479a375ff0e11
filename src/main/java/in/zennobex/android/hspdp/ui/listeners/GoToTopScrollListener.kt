/*
 * Passes each scroll of a grid RecyclerView backed by a ConcatAdapter on to impression tracking
 * and the go-to-top animation handler. It finds the last visible item, resolves which wrapped
 * adapter owns that item, and hands that adapter to PdpImpressionTracker along with the scroll
 * direction.
 */
package `in`.zennobex.android.hspdp.ui.listeners

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.helper.GoToTopAnimationHandler

internal class GoToTopScrollListener(
    private val analyticsListener: PdpImpressionTracker,
    private val goToTopAnimationHandler: GoToTopAnimationHandler?
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val productGridManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val pdpAdapter = recyclerView.adapter as? ConcatAdapter ?: return

        val lastVisibleItemPosition = productGridManager.findLastVisibleItemPosition()
        if (lastVisibleItemPosition == RecyclerView.NO_POSITION) return

        // Only the wrapped adapter is used here; its local position is dropped.
        val wrappedAdapter = pdpAdapter.getWrappedAdapterAndPosition(lastVisibleItemPosition).first

        analyticsListener.trackImpressions(recyclerView, wrappedAdapter, dy > 0)
        goToTopAnimationHandler?.onScrollPositionChanged(lastVisibleItemPosition)
    }
}
