// Stand-in for at.melvitra.spinnerwheel.library.AbstractWheel of the renamed spinner-wheel picker
// library (not served): shows the adapter's current item, steps one item per drag of an item's
// height (or per fling), and tells the changing listeners about each change.
package at.melvitra.spinnerwheel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import at.melvitra.spinnerwheel.library.adapters.WheelViewAdapter;

/**
 * Drag distance builds up in pendingScroll, which onDown clears; each full item size (at least 1
 * pixel) moves one item through setCurrentItem. setCurrentItem clamps the index to the adapter's
 * range, asks the adapter for the view, and then notifies a copy of the listener list. A fling
 * moves one more item, against the sign of its velocity.
 */
public abstract class AbstractWheel extends FrameLayout {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private WheelViewAdapter viewAdapter;
    private View itemView;
    private int currentItem;
    private float pendingScroll;

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                pendingScroll = 0f;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                pendingScroll += getScrollDistance(distanceX, distanceY);
                float step = Math.max(1, getItemDimension());
                while (Math.abs(pendingScroll) >= step) {
                    int direction = pendingScroll > 0 ? 1 : -1;
                    pendingScroll -= direction * step;
                    setCurrentItem(currentItem + direction);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = getScrollDistance(velocityX, velocityY);
                setCurrentItem(currentItem + (velocity > 0 ? -1 : 1));
                return true;
            }
        });
    }

    /** Distance along the wheel's axis, positive towards later items. */
    protected abstract float getScrollDistance(float x, float y);

    /** Size of one item along the wheel's axis. */
    protected abstract int getItemDimension();

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        showCurrentItem();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index, kept inside the adapter's items; listeners hear of a real change only. */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int newItem = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
        if (newItem == currentItem && itemView != null) {
            return;
        }
        int oldItem = currentItem;
        currentItem = newItem;
        showCurrentItem();
        if (oldItem != newItem) {
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, oldItem, newItem);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /** Ends any drag in progress, so the next touch starts from the current item. */
    public void stopScrolling() {
        pendingScroll = 0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void showCurrentItem() {
        View previous = itemView;
        itemView = viewAdapter == null ? null : viewAdapter.getItem(currentItem, previous, this);
        if (itemView != previous) {
            removeAllViews();
            if (itemView != null) {
                addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
        }
    }

    protected View getItemView() {
        return itemView;
    }
}
