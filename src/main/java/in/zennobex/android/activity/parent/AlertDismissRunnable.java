/*
 * BaseNavigationActivity.showSadSmileyAlert posts this task on wholeContainer three seconds after
 * showing its overlay. run collapses that overlay and then removes it from the same container, so
 * each overlay shown is taken down by its own task.
 */
package in.zennobex.android.activity.parent;

import android.view.View;

import in.zennobex.android.util.AnimationUtil;

/**
 * Ends a temporary alert shown over a navigation screen: the alert collapses and is taken out of
 * the screen's container. kind is the caller's case number (19).
 */
public final class AlertDismissRunnable implements Runnable {
    public final BaseNavigationActivity activity;
    public final View alertView;
    public final int kind;

    public AlertDismissRunnable(BaseNavigationActivity activity, View alertView, int kind) {
        this.activity = activity;
        this.alertView = alertView;
        this.kind = kind;
    }

    @Override
    public void run() {
        AnimationUtil.collapse(alertView);
        activity.wholeContainer.removeView(alertView);
    }
}
