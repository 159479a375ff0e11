/*
 * Spaces every grid item evenly, with the outer edges as wide as the inner gaps. Each item's left
 * and right insets are worked out from its span index. Full-span items get no horizontal inset.
 */
package `in`.zennobex.android.hsplp.ui.helpers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spacing: Int,
    private val topFirstRowMargin: Int? = null
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if(parent.layoutManager is GridLayoutManager) {
            val itemPosition: Int = parent.getChildAdapterPosition(view)
            val layoutManager = (parent.layoutManager as GridLayoutManager)
            val spanCount = layoutManager.spanCount
            val spanLookup = layoutManager.spanSizeLookup
            val spanGroupIndex = spanLookup.getSpanGroupIndex(itemPosition, spanCount)
            val fullSpan = spanCount == spanLookup.getSpanSize(itemPosition)

            if (fullSpan) {
                outRect.left = 0
                outRect.right = 0
            } else {
                val spanIndex = spanLookup.getSpanIndex(itemPosition, spanCount)

                // With spacing 12 and 3 spans, index 0 gets left 12 and right 4, index 1 gets 8
                // and 8, and index 2 gets 4 and 12, so each gap and each edge adds up to 12.
                outRect.left = spacing - spanIndex * spacing / spanCount

                outRect.right = (spanIndex + 1) * spacing / spanCount
            }

            if (spanGroupIndex == 0) {
                // A null topFirstRowMargin falls back to spacing, so the first row's top matches
                // the other gaps.
                outRect.top = topFirstRowMargin ?: spacing
            }
            // Every item gets a bottom inset, which also separates rows, since only row 0 gets a
            // top inset.
            outRect.bottom = spacing
        }
    }
}
