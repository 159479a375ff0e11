/*
 * Animates a ViewPager2's height to follow the pages it scrolls between. setViewPager2 registers a
 * page change callback on the pager, and each scroll event calls onPageScrolled. onPageScrolled
 * finds the current and next page views through the pager's inner RecyclerView and its
 * LinearLayoutManager. The pager height is then set from the measured heights of those two views,
 * once right away and again after their next layout. measureViewHeight supplies each page's
 * natural height at its current width.
 */
package in.zennobex.android.components;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewPager2ViewHeightAnimator {
    private ViewPager2 viewPager2;

    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ViewPager2ViewHeightAnimator.this.onPageScrolled(position, positionOffset);
        }
    };

    /**
     * Returns without change when no pager is set, when its first child isn't a RecyclerView, when
     * the layout manager isn't a LinearLayoutManager, or when the page at position isn't laid out.
     */
    public final void onPageScrolled(int position, final float offset) {
        ViewPager2 viewPager = viewPager2;

        // Accessing the view recycler view holder of current displaying view pager item
        View container = null;
        if (viewPager != null) {
            container = viewPager.getChildAt(0);
        }
        RecyclerView recyclerView = null;
        if (container instanceof RecyclerView) {
            recyclerView = (RecyclerView) container;
        }
        RecyclerView.LayoutManager layoutManager = null;
        if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
        }
        LinearLayoutManager layout = null;
        if (layoutManager instanceof LinearLayoutManager) {
            layout = (LinearLayoutManager) layoutManager;
        }
        if (layout == null) {
            return;
        }

        final View currentView = layout.findViewByPosition(position);
        if (currentView == null) {
            return;
        }
        // Null on the last page or when the next page isn't laid out, and the height then stays at
        // the current page's.
        final View nextView = layout.findViewByPosition(position + 1);

        // Sets the pager height to the current page's height, interpolated towards the next page's by the scroll offset
        final class HeightUpdater extends Lambda implements Function0 {
            HeightUpdater() {
                super(0);
            }

            @Override
            public Object invoke() {
                ViewPager2 pager = ViewPager2ViewHeightAnimator.this.getViewPager2();
                if (pager != null) {
                    int currentHeight = measureViewHeight(ViewPager2ViewHeightAnimator.this, currentView);
                    ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                    // Linear interpolation: with the current page at 400 px, the next at 600 px
                    // and offset 0.25, the height is 400 + (600 − 400) × 0.25 = 450. The int cast
                    // drops fractional pixels.
                    layoutParams.height = nextView != null
                            ? currentHeight + (int) ((measureViewHeight(ViewPager2ViewHeightAnimator.this, nextView) - currentHeight) * offset)
                            : currentHeight;
                    pager.setLayoutParams(layoutParams);
                    pager.invalidate();
                }
                return pager;
            }
        }

        final HeightUpdater heightUpdater = new HeightUpdater();
        // Runs the update again after layout, since page heights may change once their content
        // lays out. Each listener removes itself after its first call.
        ViewTreeObserver.OnGlobalLayoutListener callback = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The same listener object is registered on both views' observers, so it removes
                // itself from each before updating.
                ViewTreeObserver currentObserver = currentView.getViewTreeObserver();
                // Removing a listener from an observer that is no longer alive throws, hence the
                // isAlive check.
                if (currentObserver.isAlive()) {
                    currentObserver.removeOnGlobalLayoutListener(this);
                }
                if (nextView != null) {
                    ViewTreeObserver nextObserver = nextView.getViewTreeObserver();
                    if (nextObserver != null && nextObserver.isAlive()) {
                        nextObserver.removeOnGlobalLayoutListener(this);
                    }
                }
                heightUpdater.invoke();
            }
        };
        currentView.getViewTreeObserver().addOnGlobalLayoutListener(callback);
        if (nextView != null) {
            ViewTreeObserver viewTreeObserver = nextView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(callback);
            }
        }
        // This immediate call keeps the height following the scroll; the listener only repeats it
        // after layout.
        heightUpdater.invoke();
    }

    public final ViewPager2 getViewPager2() {
        return viewPager2;
    }

    /**
     * Unregisters the callback from the previous pager first, so only the current pager drives
     * height updates; passing null just detaches it.
     */
    public final void setViewPager2(ViewPager2 viewPager2) {
        if (this.viewPager2 != null) {
            this.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback);
        }
        this.viewPager2 = viewPager2;
        if (viewPager2 != null) {
            viewPager2.registerOnPageChangeCallback(onPageChangeCallback);
        }
    }

    /**
     * Measures at the view's current width exactly and with no height limit, so the result is the
     * height the content wants rather than its current height.
     */
    public static final int measureViewHeight(ViewPager2ViewHeightAnimator viewPager2ViewHeightAnimator, View view) {
        view.measure(
                View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
