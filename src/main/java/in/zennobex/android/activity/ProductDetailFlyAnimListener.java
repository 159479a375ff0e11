/*
 * Schedules the follow-up step of the product detail fly animation. When the animation ends, it
 * posts a FlyAnimationEndRunnable, carrying this listener, the item index and the animated view,
 * to run 500 milliseconds later.
 */
package in.zennobex.android.activity;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

public final class ProductDetailFlyAnimListener implements Animator.AnimatorListener {

    public final int index;
    public final View view;
    public final ProductDetailPageActivityNew pdpActivity;

    public ProductDetailFlyAnimListener(ProductDetailPageActivityNew activity, int index, View view) {
        this.pdpActivity = activity;
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // empty as of now
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The no-argument Handler binds to the looper of the thread that delivers the end
        // callback, so the runnable runs on that thread.
        new Handler().postDelayed(new FlyAnimationEndRunnable(this, index, view), 500L);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // empty as of now
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        // empty as of now
    }
}
