package in.zennobex.android.application;

import android.app.Activity;
import android.app.Application;

import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;

import java.util.Arrays;

import in.zennobex.android.util.CrashLogger;

public final class ReactApplicationManager {

    /**
     * An interface which handles the react native back button.
     *
     */
    public interface BackButtonHandler {
        void handleBackPressed();
    }

    /**
     * This is lazily created under the class lock in getInstance(), so only one manager exists for
     * the process.
     */
    private static ReactApplicationManager applicationManager;
    private ReactInstanceManager reactInstanceManager;
    private BackButtonHandler reactInstanceManagerBackButtonHandler;

    private ReactApplicationManager() {

    }

    public static synchronized ReactApplicationManager getInstance() {

        if (applicationManager == null) {
            applicationManager = new ReactApplicationManager();
        }
        return applicationManager;
    }

    /**
     * Returns the react native instance manager object which helps in
     * rendering react native UI components.
     *
     * @return The {@link ReactInstanceManager} object.
     */
    public synchronized ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    /**
     * Later calls do nothing, so the first Application passed in and the first package list stay
     * in effect.
     */
    public synchronized void initReactInstanceManager(Application application) {
        if (reactInstanceManager == null) {
            // The engine loads the bundled JS asset with developer support off. No JS engine loads
            // on the JVM, so the executor factory is the stand-in; it starts before creation
            // (activities resume it), as RESUMED with no activity fails the host's assertion.
            reactInstanceManager = ReactInstanceManager.builder()
                    .setApplication(application)
                    .setBundleAssetName("index.android.bundle")
                    .setJSMainModulePath("index")
                    .addPackages(Arrays.<ReactPackage>asList(
                            new com.smixx.fabric.FabricPackage(),
                            new MainReactPackage(),
                            new net.mischneider.MSREventBridgePackage(),
                            new com.wix.interactable.Interactable(),
                            new FastImageViewPackage()
                    ))
                    .setUseDeveloperSupport(false)
                    .setJavaScriptExecutorFactory(new standin.react.NoJsExecutorFactory())
                    .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                    .build();
        }
    }

    public synchronized void onActivityDestroy(Activity activity) {
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(activity);
        }
    }

    public synchronized void onActivityPause(Activity activity) {
        // Errors from pausing are logged instead of thrown, so a failure inside React cannot crash
        // the activity's pause.
        try {
            if (reactInstanceManager != null) {
                reactInstanceManager.onHostPause(activity);
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    public synchronized void onActivityResume(final Activity activity) {
        if (reactInstanceManager != null) {
            // Each resume installs a fresh back handler bound to the resumed activity.
            reactInstanceManager.onHostResume(activity, new DefaultHardwareBackBtnHandler() {
                @Override
                public void invokeDefaultOnBackPressed() {
                    // With no handler registered, a default back press is ignored.
                    if (reactInstanceManagerBackButtonHandler != null) {
                        reactInstanceManagerBackButtonHandler.handleBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Registers the {@link BackButtonHandler} that handles the react native back button.
     *
     * @param backButtonHandler The implementation handler to handle react native back press.
     */
    public void setReactInstanceManagerBackButtonHandler(BackButtonHandler backButtonHandler) {
        // Not synchronized, unlike the other members; the handler is read later on the back-press
        // path.
        reactInstanceManagerBackButtonHandler = backButtonHandler;
    }

}
