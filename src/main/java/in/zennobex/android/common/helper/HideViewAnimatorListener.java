package in.zennobex.android.common.helper;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

/**
 * Animator listener for hiding a given view after animation & cleaning up the layout.
 * After the animation is finished, the associated view's visibility is set to
 * {@link View#GONE} and its height is reset to {@link ViewGroup.LayoutParams#WRAP_CONTENT}
 */
public final class HideViewAnimatorListener implements Animator.AnimatorListener {
    public HideViewAnimatorListener(View view) {
        this.view = view;
    }

    public final View view;

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {

    }

    /**
     * Invoked on animation end. The view is set to {@link View#GONE} and its height is
     * reset to {@link ViewGroup.LayoutParams#WRAP_CONTENT}
     */
    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        view.setVisibility(View.GONE);
        // getLayoutParams must be non-null, so the view has to be attached to a parent. Resetting
        // to WRAP_CONTENT undoes the fixed height the animation left behind, so showing the view
        // again measures it naturally.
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
