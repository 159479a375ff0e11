/*
 * Runnable for ProductDetailPageActivityNew whose kind picks a scroll. Kind 0 smooth-scrolls the
 * scroll view to y = 500 px. Any other kind jumps the expandable list to its first row with zero
 * offset and zero duration, then shows the product list 50 ms later.
 */
package in.zennobex.android.activity;

public final class ScrollRunnable implements Runnable {

    public final int kind;
    public final ProductDetailPageActivityNew activity;

    public ScrollRunnable(ProductDetailPageActivityNew activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public void run() {
        switch (kind) {
            case 0:                 activity.binding.scrollView.smoothScrollTo(0, 500);
                return;
            default:                 activity.binding.expandableList.smoothScrollToPositionFromTop(0, 0, 0);
                activity.binding.expandableList.postDelayed(new DelayedRunnable(activity, 1), 50);
                return;
        }
    }
}
