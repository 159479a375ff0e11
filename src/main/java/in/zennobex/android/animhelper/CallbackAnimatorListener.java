/*
 * Forwards an animator's end to a ViewAnimations.OnAnimationFinishedListener.
 */
package in.zennobex.android.animhelper;

import android.animation.Animator;

import in.zennobex.android.components.util.AnimatorEndListener;

public final class CallbackAnimatorListener extends AnimatorEndListener {

    public final ViewAnimations.OnAnimationFinishedListener callback;

    public CallbackAnimatorListener(ViewAnimations.OnAnimationFinishedListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null callback is allowed and makes the end a no-op, which is how pressDown and
        // releaseToNormal use it.
        if (callback != null) {
            callback.onFinished();
        }
    }

}
