/*
 * Moves the activity's toolbar container to each value the animator produces, so the animator
 * alone sets where the toolbar is; kind is stored but never read.
 */
package in.zennobex.android.activity.parent;

import android.animation.ValueAnimator;

import com.nineoldandroids.view.ViewHelper;

/**
 * Moves the toolbar container of a ToolBarHidingActivity to each animated Y value. kind is the
 * caller's case number (1: toolbar slide).
 */
public final class ToolbarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ToolBarHidingActivity activity;
    public final int kind;

    public ToolbarAnimatorListener(ToolBarHidingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to Float, so the animator must produce float values; an int
        // animator would throw ClassCastException here.
        ViewHelper.setY(activity.toolbarContainer, (Float) animation.getAnimatedValue());
    }
}
