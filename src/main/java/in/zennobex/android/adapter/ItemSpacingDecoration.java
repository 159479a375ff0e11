/*
 * Adds spacing around the items of a RecyclerView based on its layout manager. Only a plain linear
 * layout gets offsets: a fixed gap on the left only or on both sides, with the first item's left
 * and the last item's right set to the initial padding instead. Grid and staggered grid layouts
 * get no offsets here.
 */
package in.zennobex.android.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private int mHorizontalSpacing;
    private boolean onlyLeftPadding;
    private int initialPadding;

    public ItemSpacingDecoration(int horizontal, int initial, boolean leftPaddingRequired) {
        this.mHorizontalSpacing = horizontal;
        this.initialPadding = initial;
        this.onlyLeftPadding = leftPaddingRequired;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildAdapterPosition(view);
        int spanCount = 0;
        int column = 0;
        // GridLayoutManager extends LinearLayoutManager, so grids are tested before the linear
        // branch. They leave the rectangle at the zero offsets set by the superclass.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            column = itemPosition % spanCount;
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams pparams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = pparams.getSpanIndex();

        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {


            if (onlyLeftPadding) {
                outRect.left = mHorizontalSpacing;
            } else {
                outRect.right = outRect.left = mHorizontalSpacing;
            }

            // Example: spacing 8, initial 16, three items, both sides padded. Item 0 gets left 16
            // and right 8, item 1 gets 8 and 8, and item 2 gets left 8 and right 16. A single item
            // gets 16 on both sides.
            if (itemPosition == 0) {
                outRect.left = initialPadding;
            }
            if (parent.getAdapter() != null && itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.right = initialPadding;
            }

        }


    }
}
