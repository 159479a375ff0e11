/*
 * Holds a captured object and a numeric kind, both fixed at construction, and on each run performs
 * the action that kind selects on that object. Because neither field changes, the same instance
 * repeats the same action every time it is posted again.
 */
package androidx.activity;

import in.zennobex.android.components.carousel.AutoScrollPager;

/**
 * Each case casts target to its own type, so a mismatched kind and target fails only when run()
 * executes.
 */
public final class AutoScrollRunnable implements Runnable {

    // Selects which posted action run() performs.
    public final int kind;

    public final Object target;

    public AutoScrollRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Only kind 28 runs an action (the auto-scroll pager moves to its next page); any other
            // kind does nothing.
            case 28:
                AutoScrollPager.runAutoScroll((AutoScrollPager) this.target);
                break;
        }
    }
}
