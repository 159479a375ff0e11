/*
 * Single injection entry point that takes a BaseActivity instance.
 */
package in.zennobex.android.ui.base;

/**
 * Implemented by the activity component; BaseHiltActivity calls it once per instance.
 */
public interface BaseActivityInjector {

    void injectBaseActivity(BaseActivity activity);
}
