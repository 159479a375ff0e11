/*
 * Declares the one call that injects fields into an OnBoardingActivity.
 */
package in.zennobex.android.activity;

/**
 * Implemented by the activity component; HiltOnBoardingActivity calls it once per instance.
 */
public interface OnBoardingInjector {

    void injectOnBoardingActivity(OnBoardingActivity activity);
}
