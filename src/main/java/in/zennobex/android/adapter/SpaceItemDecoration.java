package in.zennobex.android.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing around grid items; the first row gets a smaller top offset.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpaceItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                  RecyclerView parent, RecyclerView.State state) {
        // Side spacing is 2px tighter than mSpace. For example, mSpace 10 gives 8px left and right
        // and 12px bottom.
        outRect.left = mSpace - 2;
        outRect.right = mSpace - 2;
        //Smaller top offset for the first row (positions 0 and 1)
        if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
            outRect.top = mSpace;
        } else {
            outRect.top = mSpace + 2;
        }
        outRect.bottom = mSpace + 2;
    }
}
