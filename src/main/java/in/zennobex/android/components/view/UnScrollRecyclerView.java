/*
 * RecyclerView whose touch handling can be switched off. While the flag is false, interception and
 * touch handling both return false without reaching the base class. A NullPointerException thrown
 * by either base handler is caught and also reported as false.
 */
package in.zennobex.android.components.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class UnScrollRecyclerView extends RecyclerView {
    private static final String TAG = UnScrollRecyclerView.class.getName();
    /**
     * Starts true, so the view scrolls normally until setScrollingEnable(false) is called.
     */
    private boolean scrollEnable = true;

    public UnScrollRecyclerView(Context context) {
        super(context);
    }

    public UnScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // The && short-circuits, so with scrolling off the base handler never runs and its
            // scroll state stays as it was.
            return scrollEnable && super.onInterceptTouchEvent(ev);
        } catch (NullPointerException ignored) {
            return false;
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            return scrollEnable && super.onTouchEvent(event);
        } catch (NullPointerException ignored) {
            return false;
        }

    }

    /**
     * Read on each touch event, so a change applies from the next event.
     */
    public void setScrollingEnable(boolean enable) {
        scrollEnable = enable;
    }

}
