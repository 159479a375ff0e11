/*
 * Animation listener for the onboarding fragment's age-group list. It keeps the list visible while
 * the animation runs, then leaves it visible or gone according to the visible flag.
 */
package in.zennobex.android.fragment;

import android.view.View;
import android.view.animation.Animation;

public final class SlideVisibilityListener implements Animation.AnimationListener {

    public final OnboardingVideoFragment fragment;
    public final boolean visible;

    public SlideVisibilityListener(OnboardingVideoFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        OnboardingVideoFragment.getItcAgeGroupList(fragment).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Made visible at start so the animation is drawn even if the list was gone.
        OnboardingVideoFragment.getItcAgeGroupList(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
