/*
 * Runs an entrance animation once, just before the filters screen is first drawn, when view sizes
 * are already measured.
 */
package in.zennobex.android.plpfilters.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

public final class FiltersPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FiltersActivity activity;

    public FiltersPreDrawListener(FiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing the listener at once stops later frames from restarting the animation;
        // returning true lets the current frame draw.
        FiltersActivity.getBinding(activity).filterContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        // Slide the panel up from its own height while fading the overlay in
        AnimatorSet set = new AnimatorSet();
        // The translation runs from the panel's measured height to 0, so a height of 800 px starts
        // the panel a full 800 px below its resting place.
        set.playTogether(
                ObjectAnimator.ofFloat(FiltersActivity.getBinding(activity).container, View.TRANSLATION_Y, FiltersActivity.getBinding(activity).container.getMeasuredHeight(), 0),
                ObjectAnimator.ofFloat(FiltersActivity.getBinding(activity).filterContainer, View.ALPHA, 0f, 1f));
        set.start();
        return true;
    }
}
