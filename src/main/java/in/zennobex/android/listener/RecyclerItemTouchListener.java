/*
 * Detects single taps on RecyclerView children and reports the tapped view, its adapter position
 * and the event. A GestureDetector confirms a tap when the finger lifts. While the list is
 * settling after a fling, the touch is intercepted and no click is reported. Taps that arrive
 * during a drag are ignored.
 */
package in.zennobex.android.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

	private final OnItemClickListener mListener;
	private final GestureDetector mGestureDetector;

	public interface OnItemClickListener {
        void onItemClick(View view, int position, MotionEvent event);
	}

	public RecyclerItemTouchListener(final Context context,
									 OnItemClickListener listener) {
		mListener = listener;
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			// Returning true makes the detector's onTouchEvent return true only for the lift that
			// completes a single tap.
			@Override public final boolean onSingleTapUp(MotionEvent e) {
				return true;
			}
		});
	}

	@Override public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {
		if (view.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
			return true;
		}
		View childView = view.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
		if (childView != null && mListener != null &&
				view.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING &&
				mGestureDetector.onTouchEvent(motionEvent)) {
			// The detector check comes last, so it only sees events that landed on a child while
			// the list was not being dragged.
			mListener.onItemClick(childView, view.getChildAdapterPosition(childView), motionEvent);
		}
		// Returning false leaves the event with the children, so reporting a click does not
		// consume it.
		return false;
	}

	@Override public final void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

	}

	@Override public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

	}

}
