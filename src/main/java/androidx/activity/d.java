package androidx.activity;

import in.zennobex.android.components.carousel.AutoScrollPager;

/**
 * Each case casts target to its own type, so a mismatched kind and target fails only when run()
 * executes.
 */
public final class d implements Runnable {

    // Selects which posted action run() performs.
    public final int kind;

    public final Object target;

    public d(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Cases 0 to 24 were library internals (the served libraries hold that code); 25 to 27
            // and the default served screens that now post their own runnables.
            case 28:
                AutoScrollPager.runAutoScroll((AutoScrollPager) this.target);
                break;
        }
    }
}
