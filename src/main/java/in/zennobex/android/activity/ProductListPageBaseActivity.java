/*
 * Base activity that runs a one-time injection step. The constructor registers a
 * ProductListPageContextListener, and that listener calls inject() once the activity has a
 * context. Only the first call to inject() does anything: it casts the generated component and
 * this activity to their expected types.
 */
package in.zennobex.android.activity;

import in.zennobex.android.activity.base.ActionBarAutoHideActivity;

public abstract class ProductListPageBaseActivity extends ActionBarAutoHideActivity {

    private boolean injected = false;

    /**
     * Injects this activity the first time it is called; later calls do nothing.
     */
    @Override
    public final void inject() {
        // The flag makes later calls no-ops, so repeated context-available callbacks cannot run
        // injection twice.
        if (!injected) {
            injected = true;
            // Nothing is injected here; the casts only verify the component and activity types.
            ProductListPageActivityInjector component = (ProductListPageActivityInjector) generatedComponent();
            // This cast throws ClassCastException for any subclass that is not a
            // ProductListPageActivity.
            ProductListPageActivity activity = (ProductListPageActivity) this;
            component.getClass();
        }
    }

    /**
     * Registers a listener that injects the activity once a context is available.
     */
    public ProductListPageBaseActivity() {
        // Registered in the constructor, before onCreate, so the callback fires when the context
        // first becomes available.
        addOnContextAvailableListener(
                new ProductListPageContextListener(this));
    }
}
