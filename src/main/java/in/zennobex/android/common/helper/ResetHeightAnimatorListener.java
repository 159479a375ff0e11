package in.zennobex.android.common.helper;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

/**
 * Animator listener for resetting a given view's height to
 * {@link android.view.ViewGroup.LayoutParams#WRAP_CONTENT} as soon as the animation is finished
 */
public final class ResetHeightAnimatorListener implements Animator.AnimatorListener {
    public ResetHeightAnimatorListener(View view) {
        this.view = view;
    }

    public final View view;

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {

    }

    /**
     * Invoked on animation end. The animated view's layout is reset to
     * {@link ViewGroup.LayoutParams#WRAP_CONTENT}
     */
    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        // This runs only on normal end. A cancelled animation still calls onAnimationEnd, so the
        // reset still happens then.
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.requestLayout();
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animation) {

    }
}
