/*
 * The injected flag turns every call after the first into a no-op, so the cast component injects
 * the activity at most once.
 */
package in.zennobex.android.activity;

import in.zennobex.android.activity.base.PermissionShareActivity;

/**
 * Hilt base of OnBoardingActivity: injects it once through the activity component.
 */
public abstract class HiltOnBoardingActivity extends PermissionShareActivity {
    private boolean injected = false;

    @Override
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((OnBoardingInjector) generatedComponent()).injectOnBoardingActivity((OnBoardingActivity) this);
        }
    }
}
