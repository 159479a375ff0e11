/*
 * Gives the items of a grid list their spacing. Rows are spaced by a vertical inner gap, with
 * separate top spacing for the first row and bottom spacing for the last row. Horizontal space
 * goes only between columns: items at span index 0 get half the horizontal gap on their right, and
 * every other span index gets half on its left.
 */
package `in`.zennobex.android.hsplp.ui.helpers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

// only helps in grid layout
class ContainerSpacingItemDecoration(
    private val verticalInnerSpacing: Int,
    private val horizontalInnerSpacing: Int,
    private val containerTopSpacing: Int = 0,
    private val containerBottomSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position get no offsets at all.
        if (position == RecyclerView.NO_POSITION)
            return

        val layoutManager = parent.layoutManager

        // check for only Grid layout manager
        if (layoutManager !is GridLayoutManager)
            return

        val spanCount = layoutManager.spanCount
        val spanLookup = layoutManager.spanSizeLookup
        val spanSize = spanLookup.getSpanSize(position)
        val spanGroupIndex = spanLookup.getSpanGroupIndex(position, spanCount)

        // With no adapter this falls back to index 0, so only row 0 counts as the last row.
        val lastIndex = parent.adapter?.itemCount?.minus(1) ?: 0
        val lastSpanGroupIndex = spanLookup.getSpanGroupIndex(lastIndex, spanCount)

        val spanIndex = spanLookup.getSpanIndex(position, spanCount)

        // set top offset
        if(spanGroupIndex == 0)
            outRect.top = containerTopSpacing
        else
            outRect.top = verticalInnerSpacing

        // set left and right offset
        if (spanCount == spanSize) {
            outRect.left = 0
            outRect.right = 0
        } else {
            if(spanIndex == 0) {
                outRect.left = 0
                // With horizontalInnerSpacing 10, each neighbour gives 5, so two adjacent items
                // end up 10 apart.
                outRect.right = horizontalInnerSpacing / 2
            } else {
                outRect.left = horizontalInnerSpacing / 2
                outRect.right = 0
            }
        }

        // set bottom offset
        if(lastSpanGroupIndex == spanGroupIndex) {
            outRect.bottom = containerBottomSpacing
        }
    }
}
