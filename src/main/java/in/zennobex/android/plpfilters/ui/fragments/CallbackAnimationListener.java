/*
 * Animator end listener that runs an optional completion callback once the animation finishes. The
 * fragment argument is not stored.
 */
package in.zennobex.android.plpfilters.ui.fragments;

import android.animation.Animator;

import in.zennobex.android.components.util.AnimatorEndListener;

public final class CallbackAnimationListener extends AnimatorEndListener {
    public final FilterContentFragment.AnimationEndCallback callback;

    public CallbackAnimationListener(FilterContentFragment filterContentFragment, FilterContentFragment.AnimationEndCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A null callback makes the animation end a no-op.
        if (callback != null) {
            callback.onComplete();
        }
    }
}
