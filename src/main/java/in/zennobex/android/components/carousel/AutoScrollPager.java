/*
 * Adds a main-thread timer to ViewPager: scheduleNext posts one delayed step, runAutoScroll turns
 * one page with animation, and the return to idle posts the next step, so every page change
 * restarts the interval. With a looping CarouselAdapter, pages 0 and count+1 are copies; the page
 * listener reports real positions to onIndicatorProgress and moves off a copy once scrolling
 * stops.
 */
package in.zennobex.android.components.carousel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A ViewPager that loops over a CarouselAdapter (one copy of the last page before the first and of
 * the first after the last) and turns pages by itself every interval milliseconds.
 */
public class AutoScrollPager extends ViewPager {
    /**
     * isAutoScroll is the caller's on/off switch and isPaused a temporary hold; steps run only
     * while the first is true and the second false.
     */
    private boolean isAutoScroll = false;
    private int interval = 5000;
    private boolean isPaused = false;
    private int previousPosition = 0;
    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * Bound to the main looper, so the posted step runs on the UI thread where pager calls belong.
     */
    private final Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    // Case 28 of the posted actions calls runAutoScroll on this pager.
    private final Runnable autoScrollRunnable = new androidx.activity.AutoScrollRunnable(this, 28);
    /**
     * Called while the pages move with the real (not looped) position being left and the progress
     * from 0 to 1 towards the next page.
     */
    private Function2<Integer, Float, Unit> onIndicatorProgress;

    public AutoScrollPager(Context context) {
        this(context, null);
    }

    public AutoScrollPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onIndicatorProgress == null) return;
                int count = getRealCount();
                if (count == 0) return;
                // With 3 looped items, pager pages 0 to 4 map to real 2, 0, 1, 2, 0, so a scroll
                // from page 3 to page 4 reports real 2 moving towards real 0.
                int realPosition = toRealPosition(position);
                onIndicatorProgress.invoke(realPosition, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                previousPosition = position;
                // During a drag or settle the jump waits for the idle state, handled below.
                if (scrollState == SCROLL_STATE_IDLE) jumpIfOnCopy();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                if (state == SCROLL_STATE_IDLE) {
                    jumpIfOnCopy();
                    // Restarting the timer on every return to idle gives a full interval after
                    // each page change, whether made by finger or by the timer.
                    scheduleNext();
                } else if (state == SCROLL_STATE_DRAGGING) {
                    // A drag cancels the pending step so the timer does not turn the page under
                    // the finger; the step is posted again once the pager is idle.
                    autoScrollHandler.removeCallbacks(autoScrollRunnable);
                }
            }
        });
    }

    /**
     * Checks every condition of scheduleNext again, plus an adapter being set, before it moves.
     */
    public static void runAutoScroll(AutoScrollPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null || !pager.isAutoScroll || pager.isPaused || pager.getRealCount() < 2) return;
        int next = pager.getCurrentItem() + 1;
        // Without looping, from the last of 3 pages next is 3, so it animates back to page 0; with
        // looping, the step from the last real page lands on its copy, which the idle jump moves
        // to page 1.
        if (next >= adapter.getCount()) next = 0;
        pager.setCurrentItem(next, true);
    }

    public void setOnIndicatorProgress(Function2<Integer, Float, Unit> onIndicatorProgress) {
        this.onIndicatorProgress = onIndicatorProgress;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.isAutoScroll = autoScroll;
        scheduleNext();
    }

    public void setInterval(int interval) {
        this.interval = interval;
        scheduleNext();
    }

    public void pauseAutoScroll() {
        isPaused = true;
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
    }

    public void resumeAutoScroll() {
        isPaused = false;
        scheduleNext();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // A looped list starts on its first real page, which sits after the copy of the last.
        if (isLooping()) setCurrentItem(1, false);
        // isLooping reads the new adapter, so the move to page 1 has to follow super.setAdapter.
        scheduleNext();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching so no step runs on a pager that is off screen;
        // onAttachedToWindow posts it again.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }

    private void scheduleNext() {
        // Removing first keeps at most one step pending, however often this is called.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        if (isAutoScroll && !isPaused && getRealCount() > 1) {
            autoScrollHandler.postDelayed(autoScrollRunnable, interval);
        }
    }

    private boolean isLooping() {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof CarouselAdapter && ((CarouselAdapter<?>) adapter).isLooping();
    }

    private int getRealCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null) return 0;
        // For a CarouselAdapter the real count leaves out the two copies, so 3 items give 3
        // although getCount is 5.
        if (adapter instanceof CarouselAdapter) return ((CarouselAdapter<?>) adapter).getListCount();
        return adapter.getCount();
    }

    public int toRealPosition(int position) {
        if (!isLooping()) return position;
        int count = getRealCount();
        if (position == 0) return count - 1;
        if (position == count + 1) return 0;
        return position - 1;
    }

    // After landing on a copy at either end, moves silently to the real page it copies.
    private void jumpIfOnCopy() {
        // With 3 items, landing on page 0 moves to page 3 and landing on page 4 moves to page 1,
        // both without animation.
        if (!isLooping()) return;
        int count = getRealCount();
        if (previousPosition == 0) {
            setCurrentItem(count, false);
        } else if (previousPosition == count + 1) {
            setCurrentItem(1, false);
        }
    }
}
