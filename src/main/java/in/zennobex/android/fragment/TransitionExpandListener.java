/*
 * Completes the animator that carries the tapped gender image toward the centre of an
 * OnboardingVideoFragment. When it ends, the moving copy is swapped for the selected gender image.
 */
package in.zennobex.android.fragment;

import android.animation.Animator;
import android.view.View;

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
        // Android animators also call onAnimationEnd after a cancel, so the swap happens whether
        // the move finishes or is cancelled.
        OnboardingVideoFragment.getSelectedITCGenderImage(this.fragment).setVisibility(View.VISIBLE);
        OnboardingVideoFragment.getTransitionImageView(this.fragment).setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
