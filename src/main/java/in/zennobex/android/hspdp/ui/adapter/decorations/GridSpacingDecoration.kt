/*
 * Adds grid gutters only to recommendation items when the list uses a GridLayoutManager and a
 * ConcatAdapter. It maps each child to its position inside its own wrapped adapter, so the column
 * choice follows the recommendation section's indexing rather than the whole list.
 */
package `in`.zennobex.android.hspdp.ui.adapter.decorations

import android.graphics.Rect
import android.view.View

import androidx.core.util.component1
import androidx.core.util.component2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.hspdp.ui.adapter.RecommendationAdapter

class GridSpacingDecoration(
    private val rowSpacing: Int,
    private val columnSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without a grid or a ConcatAdapter the offsets are left untouched.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val adapter = parent.adapter as? ConcatAdapter ?: return
        val childPosition = parent.getChildAdapterPosition(view)
        if (childPosition == RecyclerView.NO_POSITION) return
        val (viewAdapter, adapterPosition) = adapter.getWrappedAdapterAndPosition(childPosition)
        // Only items of the recommendation section get grid spacing
        if (viewAdapter !is RecommendationAdapter) {
            return
        }
        // With spanCount 2 and rowSpacing 16, section position 0 gets left 0 and right 8, while
        // position 1 gets left 8 and right 0.
        if (adapterPosition % spanCount == 0) {
            outRect.left = 0
            outRect.right = rowSpacing / 2
        } else {
            outRect.left = rowSpacing / 2
            outRect.right = 0
        }
        // Every recommendation item gets the same bottom gap, whatever its column.
        outRect.bottom = columnSpacing
    }
}
