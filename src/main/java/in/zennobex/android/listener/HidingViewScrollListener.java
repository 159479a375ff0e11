/*
 * RecyclerView scroll listener that adds up vertical scrolling and calls onHide or onShow once the
 * total passes 50 pixels. The count resets each time the controls change state.
 */
package in.zennobex.android.listener;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HidingViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int HIDE_THRESHOLD = 50;
    private int mScrolledDistance = 0;
    private boolean mControlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (mScrolledDistance > HIDE_THRESHOLD && mControlsVisible) {
            onHide();
            mControlsVisible = false;
            mScrolledDistance = 0;
        } else if (mScrolledDistance < -HIDE_THRESHOLD && !mControlsVisible) {
            onShow();
            mControlsVisible = true;
            mScrolledDistance = 0;
        }

        // Only movement toward the next change counts: down while the controls are visible, up
        // while they are hidden. For example, with the controls visible, dy 30 and then dy 30 give
        // 60, and the onScrolled call after that hides them.
        if((mControlsVisible && dy>0) || (!mControlsVisible && dy<0)) {
            mScrolledDistance += dy;
        }
    }

    public abstract void onHide();
    public abstract void onShow();

}
