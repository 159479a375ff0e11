/*
 * WebAppActivity.inject casts its generated component to this type.
 */
package in.zennobex.android.ui.webapp;

/**
 * Implemented by the activity component for WebAppActivity.
 */
public interface WebAppActivityInjector {

    void injectWebAppActivity(WebAppActivity activity);
}
