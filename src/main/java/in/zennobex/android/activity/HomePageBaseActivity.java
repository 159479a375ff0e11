/*
 * Base for HomePageActivity. It registers a context-available listener in its constructor and
 * guards injection with a one-time flag.
 */
package in.zennobex.android.activity;

import in.zennobex.android.activity.parent.BottombarNavigationActivity;

public abstract class HomePageBaseActivity extends BottombarNavigationActivity {
    /**
     * Set on the first injectIfNeeded call, so later calls skip the component lookup.
     */
    private boolean injected = false;

    public HomePageBaseActivity() {
        super();
        addOnContextAvailableListener(new HomePageContextListener(this));
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            HomePageActivityInjector injector = (HomePageActivityInjector) generatedComponent();
            HomePageActivity activity = (HomePageActivity) this;
        }
    }
}
