/*
 * Computes per-item offsets so RecyclerView items are separated by fixed horizontal and vertical
 * gaps. getItemOffsets finds the item's column from the layout manager and passes grids to
 * setGridOffsets, while linear lists get the full horizontal spacing on both sides. includeEdge
 * decides whether the outer border and the space above the first row also get spacing.
 */
package in.zennobex.android.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Adds horizontal and vertical spacing around items of grid, staggered grid and linear lists.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

	private int mHorizontalSpacing;
	private int mVerticalSpacing;
	private boolean mIncludeEdge;

	public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
		this.mHorizontalSpacing = horizontalSpacing;
		this.mVerticalSpacing = verticalSpacing;
		this.mIncludeEdge = includeEdge;
	}

	@Override
	public final void getItemOffsets(Rect outRect, final View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		int position = parent.getChildAdapterPosition(view);
		// GridLayoutManager is tested before LinearLayoutManager because it extends it, so
		// swapping the branches would send grids down the linear path. position % spanCount
		// assumes every item spans one column.
		if (parent.getLayoutManager() instanceof GridLayoutManager) {
			int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
			int column = position % spanCount;
			setGridOffsets(outRect, position, column, spanCount);
		} else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
			int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
			StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
			// The column comes from the view's params, because a staggered layout does not place
			// items by position.
			int column = lp.getSpanIndex();
			setGridOffsets(outRect, position, column, spanCount);
		} else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
			outRect.left = mHorizontalSpacing;
			outRect.right = mHorizontalSpacing;

			if (mIncludeEdge) {
				if (position == 0) {
					outRect.top = mVerticalSpacing;
				}
				outRect.bottom = mVerticalSpacing;
			} else {
				if (position > 0) {
					outRect.top = mVerticalSpacing;
				}
			}
		}
	}

	public final void setGridOffsets(Rect outRect, int position, int column, int spanCount) {
		if (mIncludeEdge) {
			// With spacing 12 and 3 columns, columns 0, 1 and 2 get left/right 12/4, 8/8 and 4/12,
			// so both edges are 12 and inner gaps are 4+8 and 8+4.
			outRect.left = mHorizontalSpacing * (spanCount - column) / spanCount;
			outRect.right = mHorizontalSpacing * (column + 1) / spanCount;

			if (position < spanCount) {
				outRect.top = mVerticalSpacing;
			}
			outRect.bottom = mVerticalSpacing;
		} else {
			// With spacing 12 and 3 columns, columns 0, 1 and 2 get left/right 0/8, 4/4 and 8/0:
			// the outer sides stay empty and inner gaps still total 12.
			outRect.left = mHorizontalSpacing * column / spanCount;
			outRect.right = mHorizontalSpacing * (spanCount - 1 - column) / spanCount;
			if (position >= spanCount) {
				outRect.top = mVerticalSpacing;
			}
		}
	}
}
