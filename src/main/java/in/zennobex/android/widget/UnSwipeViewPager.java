/*
 * Gates both touch entry points on one flag, which starts enabled.
 */
package in.zennobex.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose finger swiping can be switched off; setCurrentItem still turns pages while
 * swiping is off.
 */
public class UnSwipeViewPager extends ViewPager {
    private boolean scrollingEnable = true;

    public UnSwipeViewPager(Context context) {
        super(context);
    }

    public UnSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnable(boolean scrollingEnable) {
        this.scrollingEnable = scrollingEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so while swiping is off the base class never sees the event and
        // cannot start a drag or take the event from a child.
        return scrollingEnable && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while swiping is off leaves the event unconsumed, so the parent can
        // handle it.
        return scrollingEnable && super.onTouchEvent(event);
    }
}
