/*
 * Single injection entry point that DepartmentInjectableActivity calls with the department
 * categories listing activity.
 */
package in.zennobex.android.ui.department;

/**
 * Implemented by the activity component; DepartmentInjectableActivity calls it once per instance.
 */
public interface DepartmentActivityInjector {

    void injectDepartmentCategoriesListingActivity(DepartmentCategoriesListingActivity activity);
}
