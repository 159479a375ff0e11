/*
 * Wraps a content view in a translucent full-screen Dialog and drives its alpha with one
 * ObjectAnimator at a time. handleShow fades the view in when the show listener runs, and dismiss
 * either fades it out or closes the dialog at once. Listeners are read only when each event fires,
 * so they may be set or replaced after construction, and null ones are skipped. The static getters
 * and handleShow let the show and animator listeners reach this host's private dialog, dismiss
 * listener and content view.
 */
package in.zennobex.android.components.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import in.zennobex.android.activity.MultiTypeShowListener;

/**
 * A full-screen "discovery" overlay shown in a dialog: it fades in once the dialog is on screen,
 * reports taps on its content, and fades out before the dialog closes.
 */
public class AnimatedDialogHost {
    /**
     * Both fades last this long, so an animated dismiss keeps the dialog open for another 250 ms.
     */
    private static final long ANIMATION_MS = 250;

    /** Taps on the overlay, reported to the screen that shows it. */
    public interface DiscoveryViewListener {
        void onDiscoveryViewOuterClick(AnimatedDialogHost animatedDialogHost);

        void onDiscoveryViewClick(AnimatedDialogHost animatedDialogHost);

        void onDiscoveryViewCancel();
    }

    /** The overlay came on screen or went away. */
    public interface DiscoveryListener {
        void onDiscoveryShown(AnimatedDialogHost discoveryView);

        void onDiscoveryHidden(AnimatedDialogHost discoveryView);
    }

    /** The dialog has closed. */
    public interface DismissListener {
        void onDialogDismissed(AnimatedDialogHost animatedDialogHost);
    }

    private final Dialog dialog;
    private final View contentView;
    private DiscoveryViewListener discoveryViewListener;
    private DiscoveryListener discoveryListener;
    private DismissListener dismissListener;
    /**
     * Holds whichever fade is running now. handleShow and dismiss replace it, and
     * onResetAnimationEnd clears it.
     */
    private Animator animator;
    /**
     * Independent of dialog.isShowing: only setShown changes it.
     */
    private boolean shown;

    public AnimatedDialogHost(Activity activity, View contentView) {
        this.contentView = contentView;
        this.dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(contentView);
        dialog.setOnShowListener(new MultiTypeShowListener(this, 1));
        // Fires when the dialog is cancelled, for example by the back key. The dismiss paths below
        // call dialog.dismiss, which does not reach this listener.
        dialog.setOnCancelListener(d -> {
            if (discoveryViewListener != null) {
                discoveryViewListener.onDiscoveryViewCancel();
            }
        });
        contentView.setOnClickListener(v -> {
            if (discoveryViewListener != null) {
                discoveryViewListener.onDiscoveryViewClick(this);
            }
        });
    }

    public static Dialog getDialog(AnimatedDialogHost host) {
        return host.dialog;
    }

    public static DismissListener getDismissListener(AnimatedDialogHost host) {
        return host.dismissListener;
    }

    /** Runs when the dialog is on screen: fades the overlay in and reports it shown. */
    public static void handleShow(AnimatedDialogHost host) {
        // Alpha is set to zero before the fade starts, so no frame shows the overlay opaque.
        // onDiscoveryShown fires as the fade begins, not when it ends.
        host.contentView.setAlpha(0f);
        host.animator = ObjectAnimator.ofFloat(host.contentView, View.ALPHA, 0f, 1f).setDuration(ANIMATION_MS);
        host.animator.addListener(new ResetAnimatorListener(host));
        host.animator.start();
        if (host.discoveryListener != null) {
            host.discoveryListener.onDiscoveryShown(host);
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }

    /** Stops a running fade; the overlay is left fully visible. */
    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
        // Cancelling leaves alpha wherever the fade stopped, so it is forced back to 1 here.
        contentView.setAlpha(1f);
    }

    /** Called when the fade-in ends or is cancelled. */
    public void onResetAnimationEnd() {
        animator = null;
    }

    public void dismiss() {
        dismiss(true);
    }

    /** Closes the overlay, fading it out first when animate is true. */
    public void dismiss(boolean animate) {
        if (!dialog.isShowing()) {
            return;
        }
        if (animate) {
            // Starts from the current alpha, so dismissing halfway through the fade-in, at 0.5,
            // fades from 0.5 to 0 over the full 250 ms. Closing the dialog is left to
            // DismissAnimatorListener.
            animator = ObjectAnimator.ofFloat(contentView, View.ALPHA, contentView.getAlpha(), 0f).setDuration(ANIMATION_MS);
            animator.addListener(new DismissAnimatorListener(this));
            animator.start();
        } else {
            // Closes the dialog at once and reports to dismissListener before returning.
            dialog.dismiss();
            if (dismissListener != null) {
                dismissListener.onDialogDismissed(this);
            }
        }
        // Reported on both paths as soon as dismiss runs, so with animation it arrives before the
        // fade ends.
        if (discoveryListener != null) {
            discoveryListener.onDiscoveryHidden(this);
        }
    }

    public void setOnDiscoveryViewClickListener(DiscoveryViewListener listener) {
        this.discoveryViewListener = listener;
    }

    public void setDiscoveryListener(DiscoveryListener listener) {
        this.discoveryListener = listener;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }
}
