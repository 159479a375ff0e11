/*
 * Animator listener that, when an animation ends, dismisses the dialog of its AnimatedDialogHost
 * and then tells that host's dismiss listener, if one is set. Start, cancel and repeat events do
 * nothing.
 */
package in.zennobex.android.components.view;

import android.animation.Animator;

import androidx.annotation.NonNull;

public final class DismissAnimatorListener implements Animator.AnimatorListener {
    public final AnimatedDialogHost owner;

    public DismissAnimatorListener(AnimatedDialogHost animatedDialogHost) {
        owner = animatedDialogHost;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
        // ignored
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        // The dialog is dismissed before the callback, so the listener always sees an already
        // dismissed dialog.
        AnimatedDialogHost.getDialog(owner).dismiss();
        // With no listener set, only the dismiss happens.
        if (AnimatedDialogHost.getDismissListener(owner) != null)
            AnimatedDialogHost.getDismissListener(owner).onDialogDismissed(owner);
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
