/*
 * Runs the end states of a fade on the gender list of an OnboardingVideoFragment, reaching the
 * list and the transition image only through the fragment's static getters. The start callback
 * forces the list to be visible and opaque. The end callback applies the final alpha and
 * visibility chosen by the hidden flag, and after a fade-in it also hides the transition image and
 * resizes it.
 */
package in.zennobex.android.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import in.zennobex.android.util.ui.DisplayScaleUtil;

/**
 * Ends the gender-list fade: hiding leaves it transparent and GONE, showing leaves it opaque and
 * VISIBLE.
 */
public final class GenderListFadeListener implements Animation.AnimationListener {
    public final OnboardingVideoFragment fragment;
    /**
     * True for a fade-out, which ends at alpha 0 and GONE; false ends at alpha 1 and VISIBLE and
     * also resets the transition image.
     */
    public final boolean hidden;

    public GenderListFadeListener(OnboardingVideoFragment fragment, boolean hide) {
        this.fragment = fragment;
        this.hidden = hide;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Values are set again at the end so the final state holds even once the animation's
        // transform is dropped.
        OnboardingVideoFragment.getItcGenderList(this.fragment).setAlpha(this.hidden ? 0.0f : 1.0f);
        OnboardingVideoFragment.getItcGenderList(this.fragment).setVisibility(this.hidden ? View.GONE : View.VISIBLE);
        if (!this.hidden) {
            // Only a fade-in touches the transition image; after a fade-out it keeps whatever
            // visibility and size it already had.
            OnboardingVideoFragment.getTransitionImageView(this.fragment).setVisibility(View.GONE);
            // Resets the transition image to a 72dp square with no margins once it is hidden, e.g.
            // 216px at a dpScale of 3.0.
            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (72.0d * DisplayScaleUtil.dpScale), (int) (72.0d * DisplayScaleUtil.dpScale));
            layoutParams.setMargins(0, 0, 0, 0);
            OnboardingVideoFragment.getTransitionImageView(this.fragment).setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The list must be visible and opaque before a fade starts, or a fade-out from a GONE view
        // would show nothing.
        OnboardingVideoFragment.getItcGenderList(this.fragment).setVisibility(View.VISIBLE);
        OnboardingVideoFragment.getItcGenderList(this.fragment).setAlpha(1.0f);
    }
}
