/*
 * Animation listener for the onboarding fragment's select-age text view. It keeps the view visible
 * while the animation runs, then leaves it visible or gone according to the visible flag.
 */
package in.zennobex.android.fragment;

import android.view.View;
import android.view.animation.Animation;

public final class FadeVisibilityListener implements Animation.AnimationListener {

    public final OnboardingVideoFragment fragment;
    public final boolean visible;

    public FadeVisibilityListener(OnboardingVideoFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        OnboardingVideoFragment.getSelectAgeTextView(fragment).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Made visible at start so the animation is drawn even if the view was gone.
        OnboardingVideoFragment.getSelectAgeTextView(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
