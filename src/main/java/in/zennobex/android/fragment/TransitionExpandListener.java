package in.zennobex.android.fragment;

import android.animation.Animator;

/**
 * Ends the move of the tapped gender image to the centre: the selected gender image takes its
 * place and the moving copy is hidden; the other callbacks do nothing on purpose.
 */
public final class TransitionExpandListener implements Animator.AnimatorListener {
    public final OnboardingVideoFragment fragment;

    public TransitionExpandListener(OnboardingVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        OnboardingVideoFragment.getSelectedITCGenderImage(this.fragment).setVisibility(0);
        OnboardingVideoFragment.getTransitionImageView(this.fragment).setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
