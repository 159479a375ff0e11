/*
 * Adds spacing around RecyclerView items. On the first call it works out a display mode from the
 * layout manager: grid, horizontal or vertical. That mode is then kept for every later call. In
 * each mode, getItemOffsets sets the item's offsets from its position and the item count. The last
 * item, or last row or column, can also get extra bottomSpacing.
 */
package `in`.zennobex.android.components.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int,
    private var displayMode: Int = -1,
    private var bottomSpacing: Int = 0,
    private val excludeTopMarginForFirstItem: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {

        val position = parent.getChildViewHolder(view).getBindingAdapterPosition()

        val itemCount = state.itemCount
        val layoutManager = parent.layoutManager

        // Mode -1 means detect. Whatever is picked here is stored, so a later change of layout
        // manager is not picked up.
        if (displayMode == -1) {
            displayMode = if (layoutManager is GridLayoutManager) {
                DISPLAY_MODE_GRID
            } else {
                if (layoutManager?.canScrollHorizontally() == true) {
                    DISPLAY_MODE_HORIZONTAL
                } else {
                    DISPLAY_MODE_VERTICAL
                }
            }
        }

        when (displayMode) {
            DISPLAY_MODE_HORIZONTAL -> {
                outRect.left = spacing
                // Only the last item gets a right offset, so each gap between neighbours is one
                // spacing wide.
                outRect.right = if (position == itemCount - 1) spacing else 0
                outRect.top = spacing
                outRect.bottom = spacing
            }

            DISPLAY_MODE_VERTICAL -> {
                outRect.left = spacing
                outRect.right = spacing
                // With excludeTopMarginForFirstItem set, the first item keeps top 0 and sits flush
                // with the list's top.
                if (!(position == 0 && excludeTopMarginForFirstItem)) {
                    outRect.top = spacing
                }
                outRect.bottom = if (position == itemCount - 1) spacing + bottomSpacing else 0
            }

            DISPLAY_MODE_GRID -> {
                if (layoutManager is GridLayoutManager) {
                    val grid = layoutManager.spanCount
                    val col = position % grid

                    // Splits the spacing across columns so every gap, including the outer edges,
                    // is one spacing wide. For example, with spacing 12 and 3 spans, the
                    // left/right offsets are 12/4, 8/8 and 4/12.
                    outRect.left = spacing - col * spacing / grid
                    outRect.right = (col + 1) * spacing / grid
                    outRect.top = spacing
                    if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                        // Positions greater than itemCount minus the span count get the extra
                        // bottom spacing.
                        outRect.bottom = if (position > (itemCount - grid)) spacing + bottomSpacing else 0
                    } else {
                        val remainder = itemCount % grid
                        val itemSize = itemCount / grid
                        // bottomSize is itemCount divided by the span count, rounded up. With 7
                        // items and 3 spans it is 3, so positions 6 and up get spacing plus
                        // bottomSpacing.
                        val bottomSize = if (remainder != 0) {
                            itemSize + 1
                        } else {
                            itemSize
                        }
                        outRect.bottom = if (layoutManager.reverseLayout) {
                            0
                        } else {
                            if (position >= (bottomSize - 1) * grid) {
                                spacing + bottomSpacing
                            } else {
                                spacing
                            }
                        }
                        // Overrides the fractional right offset computed above: only the last
                        // column gets a right offset.
                        outRect.right = if (col == (grid - 1)) spacing else 0
                    }
                }
            }
        }
    }

    companion object {
        private const val DISPLAY_MODE_HORIZONTAL = 0
        private const val DISPLAY_MODE_VERTICAL = 1
        private const val DISPLAY_MODE_GRID = 2
    }
}
