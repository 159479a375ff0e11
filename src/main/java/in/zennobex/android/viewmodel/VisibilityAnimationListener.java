/*
 * Animation listener that, when the animation ends, settles the view fully opaque and VISIBLE or
 * transparent and GONE according to the flag; start and repeat do nothing.
 */
package in.zennobex.android.viewmodel;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final boolean visible;

    public VisibilityAnimationListener(View view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        boolean visible = this.visible;
        this.view.setAlpha(visible ? 1.0f : 0.0f);
        this.view.setVisibility(visible ? 0 : 8);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
