package in.zennobex.android.plpfilters.ui.fragments;

import android.animation.Animator;

import in.zennobex.android.components.util.AnimatorEndListener;

/**
 * Calls onComplete when the animation ends. A null callback is allowed. The fragment argument is
 * not kept.
 */
public final class CallbackAnimationListener extends AnimatorEndListener {
    public final FilterContentFragment.Callback2 callback;

    public CallbackAnimationListener(FilterContentFragment filterContentFragment, FilterContentFragment.Callback2 callback2) {
        this.callback = callback2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        FilterContentFragment.Callback2 callback2 = this.callback;
        if (callback2 != null) {
            callback2.onComplete();
        }
    }
}
