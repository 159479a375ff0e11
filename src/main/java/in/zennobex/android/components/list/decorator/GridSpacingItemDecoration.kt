/*
 * Adds spacing around single-span items in a GridLayoutManager, with optional outer-edge and
 * vertical spacing, and gives wider items zero offsets.
 */
package `in`.zennobex.android.components.list.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration
@JvmOverloads constructor(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean = false,
    private val includeTopBottom: Boolean = true,
    private val hasVariableSpanItems: Boolean = false
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, or lists not laid out by a GridLayoutManager, get no
        // offsets.
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return

        val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)

        // With variable spans, the column comes from the span lookup, because position modulo
        // spanCount no longer matches the column.
        val column: Int = if (hasVariableSpanItems) {
            layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
        } else {
            position % spanCount
        }

        if (spanSize == 1) {

            if (includeEdge) {
                // Splits the spacing by column so each item keeps equal width. For example,
                // spanCount 3 and spacing 30 give left/right of 30/10, 20/20 and 10/30 across the
                // three columns.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount

                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // Without outer edges, spanCount 3 and spacing 30 give 0/20, 10/10 and 20/0, so
                // each inner gap totals 30.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }

            // This discards the vertical offsets set above and keeps only the horizontal spacing.
            if (!includeTopBottom) {
                outRect.top = 0
                outRect.bottom = 0
            }

        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
