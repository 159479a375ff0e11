/*
 * Decorates RecyclerView items in one of three modes held in mOrientation. Mode 0 draws the
 * theme's listDivider below each item, mode 1 draws it to the right of each item, and mode 2
 * paints a shape drawable behind each item's bounds. getItemOffsets reserves room for the divider
 * in modes 0 and 1, and onDraw then paints into that room. The mode starts at 0, and only
 * useGridLayout changes it, always to 2.
 */
package in.zennobex.android.components.list.decorator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.DrawableResources;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /** The attrs. */
    private final static int[]ATTRS = {
            android.R.attr.listDivider
    };
    /** The m grid. */
    private Drawable mGrid;

    /** The m divider. */
    private Drawable mDivider;

    /** The m orientation: 0 vertical list, 1 horizontal list, 2 grid. */
    private int mOrientation;

    /**
     * Instantiates a new list divider decoration.
     *
     * @param context the context
     */
    public ListDividerDecoration(Context context) {

        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        // The TypedArray must be recycled once read, while mDivider keeps the drawable taken from
        // it.
        styledAttributes.recycle();

        // mGrid is used only in grid mode, where onDraw paints it behind each item.
        mGrid = context.getResources().getDrawable(DrawableResources.shape1);
    }

    /**
     * Use the grid layout.
     *
     * @param orientation the orientation (ignored, the grid mode is always used)
     */
    public final void useGridLayout(int orientation) {
        mOrientation = 2;
    }

    /* (non-Javadoc)
     * @see

     * androidx.recyclerview.widget.RecyclerView.ItemDecoration#getItemOffsets(android.graphics.Rect, android.view.View, androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.State)
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Grid mode (2) has no case here, so outRect stays as passed in and cells get no extra
        // spacing from this decoration.
        switch (mOrientation) {
            case 0:
                // Reserves the divider's height below each item; a divider 2 px high yields
                // outRect (0, 0, 0, 2).
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
                break;

            case 1:
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
                break;
        }
    }

    /**
     * Draws the dividers, or the grid cell backgrounds in grid mode.
     *
     * @param c the canvas
     * @param parent the parent
     */
    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        int left;
        int right;

        int top;
        int bottom;
        View child;

        switch (mOrientation) {
            case 0:

                // Vertical-list dividers span the parent's width inside its left and right
                // padding.
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();

                // Only attached children are visited, so dividers follow the visible items, the
                // last one included.
                for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
                    child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams params =
                            (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider starts just below the item's bottom margin, in the space
                    // getItemOffsets reserved.
                    top = child.getBottom() + params.bottomMargin;
                    bottom = top + mDivider.getIntrinsicHeight();
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                break;

            case 1:

                // Horizontal-list dividers span the parent's height inside its top and bottom
                // padding.
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();

                for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
                    child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams params =
                            (RecyclerView.LayoutParams) child.getLayoutParams();
                    left = child.getRight() + params.rightMargin;
                    right = left + mDivider.getIntrinsicHeight();
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                break;
            case 2:

                // onDraw runs before the items draw, so mGrid ends up behind each child, bounded
                // by the child's edges adjusted by its layout margins.
                for ( int i = 0, childCount = parent.getChildCount(); i < childCount; i++ ) {
                    child = parent.getChildAt( i );
                    final RecyclerView.LayoutParams params =
                            (RecyclerView.LayoutParams) child.getLayoutParams();
                    right = child.getRight() + params.rightMargin;
                    left = child.getLeft() + params.leftMargin;
                    top = child.getTop() + params.topMargin;
                    bottom = child.getBottom() + params.bottomMargin;
                    mGrid.setBounds( left, top, right, bottom );
                    mGrid.draw( c );
                }

        }
    }

}
