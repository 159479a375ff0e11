/*
 * Animation listener for the onboarding fragment's question text. It forces the text visible and
 * opaque as the animation starts, then at the end hides it when visible is true or leaves it shown
 * at full opacity when visible is false.
 */
package in.zennobex.android.fragment;

import android.view.View;
import android.view.animation.Animation;

public final class FadeAnimationListener implements Animation.AnimationListener {

    public final OnboardingVideoFragment fragment;
    public final boolean visible;

    public FadeAnimationListener(OnboardingVideoFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        OnboardingVideoFragment.getQuestionText(fragment).setAlpha(visible ? 0 : 1);
        OnboardingVideoFragment.getQuestionText(fragment).setVisibility(visible ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onAnimationStart(Animation animation) {
        // Set at start so the animation is drawn even if the text was gone or transparent before.
        OnboardingVideoFragment.getQuestionText(fragment).setVisibility(View.VISIBLE);
        OnboardingVideoFragment.getQuestionText(fragment).setAlpha(1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
