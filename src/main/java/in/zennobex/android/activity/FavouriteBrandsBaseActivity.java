/*
 * Registers a context listener in its constructor, so injectIfNeeded runs once the activity has a
 * context; the injected flag makes every later call do nothing.
 */
package in.zennobex.android.activity;

import in.zennobex.android.activity.parent.BaseNavigationActivity;

public abstract class FavouriteBrandsBaseActivity extends BaseNavigationActivity {

    private boolean injected = false;

    public FavouriteBrandsBaseActivity() {
        //initialize code to inject if needed
        addOnContextAvailableListener(new FavouriteBrandsContextListener(this));
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;

            // Throws ClassCastException if the generated component does not implement
            // FavouriteBrandsActivityInjector.
            FavouriteBrandsActivityInjector injector = (FavouriteBrandsActivityInjector) generatedComponent();
            FavouriteBrandsActivity favouriteBrandsActivity = (FavouriteBrandsActivity) this;
            injector.getClass();
        }
    }
}
