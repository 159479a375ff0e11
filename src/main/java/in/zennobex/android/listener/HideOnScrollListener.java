/*
 * Adds up vertical scroll in the direction that would flip visibility. Past 50 pixels it calls
 * hideControls or showControls, records the new state and restarts the tally.
 */
package in.zennobex.android.listener;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HideOnScrollListener extends RecyclerView.OnScrollListener {

	private static final int HIDE_THRESHOLD = 50;

	private int mScrolledDistance = 0;

	private boolean mControlsVisible = true;

	public HideOnScrollListener() {
	}

	/*
	* Hides the controls after scrolling down past the threshold and shows them after scrolling back up.
	* */
	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// The check reads the distance stored by earlier events, so a crossing takes effect on the
		// following onScrolled call.
		if (mScrolledDistance > HIDE_THRESHOLD && mControlsVisible) {
			hideControls();
			mControlsVisible = false;
			mScrolledDistance = 0;
		} else if (mScrolledDistance < -HIDE_THRESHOLD && !mControlsVisible) {
			showControls();
			mControlsVisible = true;
			mScrolledDistance = 0;
		}
		// Only downward motion while shown, or upward motion while hidden, counts. For example,
		// three events with dy 20 while shown reach 60, and the next event hides the controls.
		if ((mControlsVisible && dy > 0) || (!mControlsVisible && dy < 0))
			mScrolledDistance += dy;
	}

	public abstract void hideControls();

	public abstract void showControls();

}
