/*
 * Slides a container down into view from above while pushing a paired view down by the container's
 * height. It does nothing when the container is already visible, so running it twice only animates
 * once.
 */
package in.zennobex.android.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public final class SlideAnimationRunnable implements Runnable {
    public final ViewGroup container;
    public final ViewGroup pairedView;
    public final boolean isPaired;

    public SlideAnimationRunnable(ViewGroup container, ViewGroup pairedView) {
        this.container = container;
        this.isPaired = true;
        this.pairedView = pairedView;
    }

    @Override
    public final void run() {
        if (container.getVisibility() != View.VISIBLE) {
            if (isPaired) {
                ((ViewGroup) container.getParent()).setClipChildren(false);

                // The height is read between a brief VISIBLE and GONE. If the container has never
                // been laid out the height is 0, and every translation below is then 0.
                container.setVisibility(View.VISIBLE);
                int height = container.getHeight();
                container.setVisibility(View.GONE);


                // Start and end are both -2 × height, so this animator just parks the container
                // two heights above its place; with a height of 100 it sits at -200 before being
                // shown.
                ObjectAnimator draftHideAnim = ObjectAnimator.ofFloat(container, "translationY", -2 * height, -2 * height);
                draftHideAnim.setDuration(500L);
                draftHideAnim.start();
                // Show the view again once it has been moved off-screen
                container.setVisibility(View.VISIBLE);


                // Both run together over 500 ms with deceleration. With a height of 100 the paired
                // view moves from 0 to 100 while the container moves from -100 to 0, so both shift
                // by the same distance at the same pace.
                ObjectAnimator cartHideAnim = ObjectAnimator.ofFloat(pairedView, "translationY", 0, height);
                ObjectAnimator draftShowAnim = ObjectAnimator.ofFloat(container, "translationY", -height, 0);

                // Animate them together
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(cartHideAnim, draftShowAnim);
                animatorSet.setDuration(500);
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.addListener(new ReturnableItemsAdapter(pairedView, height));
                animatorSet.start();
            } else {
                ((ViewGroup) container.getParent()).setClipChildren(false);

                container.setVisibility(View.VISIBLE);
                int height = container.getHeight();
                container.setVisibility(View.GONE);

                ObjectAnimator hideAnim = ObjectAnimator.ofFloat(container, "translationY", -2 * height, -2 * height);
                hideAnim.setDuration(500L);
                hideAnim.start();
                // Show the view again once it has been moved off-screen
                container.setVisibility(View.VISIBLE);

                ObjectAnimator showAnim = ObjectAnimator.ofFloat(container, "translationY", -height, 0);
                showAnim.setDuration(500L);
                showAnim.setInterpolator(new DecelerateInterpolator());
                showAnim.start();
            }
        }
    }
}
