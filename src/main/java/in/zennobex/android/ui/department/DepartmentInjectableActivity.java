/*
 * Makes inject run only once for the department listing activity: the first call sets the flag and
 * injects through DepartmentActivityInjector, and later calls return at once.
 */
package in.zennobex.android.ui.department;

import in.zennobex.android.ui.base.BaseActivity;

/**
 * Hilt base of DepartmentCategoriesListingActivity: injects it once through the activity
 * component.
 */
public abstract class DepartmentInjectableActivity extends BaseActivity {
    private boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((DepartmentActivityInjector) generatedComponent()).injectDepartmentCategoriesListingActivity(
                    (DepartmentCategoriesListingActivity) this);
        }
    }
}
