package in.zennobex.android.activity;

import in.zennobex.android.activity.parent.BaseNavigationActivity;

public abstract class InjectableActivity2 extends BaseNavigationActivity {

    private boolean injected = false;

    public InjectableActivity2() {
        //initialize code to inject if needed
        addOnContextAvailableListener(new InjectionContextListener(this));
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;

            FavouriteBrandsActivityInjector injector = (FavouriteBrandsActivityInjector) generatedComponent();
            FavouriteBrandsActivity favouriteBrandsActivity = (FavouriteBrandsActivity) this;
            injector.getClass();
        }
    }
}
