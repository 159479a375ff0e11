/*
 * Animator listener that passes only the end of an animation on to its AnimatedDialogHost's
 * onResetAnimationEnd. Start, cancel and repeat events are ignored.
 */
package in.zennobex.android.components.view;

import android.animation.Animator;

import androidx.annotation.NonNull;

public final class ResetAnimatorListener implements Animator.AnimatorListener {
    public final AnimatedDialogHost owner;

    public ResetAnimatorListener(AnimatedDialogHost animatedDialogHost) {
        owner = animatedDialogHost;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
        // ignored
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        // The host is held in a final field, so this listener always reports to the same host.
        owner.onResetAnimationEnd();
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {
        // ignored
    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {
        // ignored
    }
}
