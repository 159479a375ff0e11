/*
 * Makes the onboarding fragment's transition image visible when an animation starts. The end,
 * cancel and repeat callbacks are empty, so the image stays visible after the animation ends or is
 * cancelled.
 */
package in.zennobex.android.fragment;

import android.animation.Animator;
import android.view.View;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final OnboardingVideoFragment fragment;

    public VisibilityAnimatorListener(OnboardingVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        OnboardingVideoFragment.getTransitionImageView(this.fragment).setVisibility(View.VISIBLE);
    }
}
