/*
 * Base activity that gives HSShopfloActivity Hilt injection: an ActivityContextListener registered
 * in each constructor calls injectIfNeeded, which casts the activity component to
 * ShopfloActivityInjector and injects once. The ActivityComponentManager is built lazily under a
 * lock; it also provides the saved-state holder that onCreate supplies with creation extras and
 * onDestroy clears. Casting this to HSShopfloActivity means any other subclass fails with a
 * ClassCastException on injection.
 */
package in.zennobex.android.hscheckout.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class ShopfloBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Guards against a second injection if the context-available callback fires again; it is set
     * before inject is called.
     */
    private boolean injected = false;
    /**
     * Null unless the application is a Hilt component manager, so onDestroy must check it before
     * clearing.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    // Injection runs once the activity's context becomes available.
    public ShopfloBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public ShopfloBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's activity factory, which is handed the superclass factory as its
        // default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag flips first, so an exception thrown inside inject is not retried on the
            // next dispatch.
            injected = true;
            ((ShopfloActivityInjector) generatedComponent())
                    .inject((HSShopfloActivity) this);
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked creation: after the first build, readers take the volatile field without
        // locking, and the inner check keeps concurrent first calls from building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hand the creation extras to the saved-state holder when the application hosts a Hilt component
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the activity's default creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // The null check covers applications that are not Hilt component hosts, where onCreate
            // leaves the holder unset.
            savedStateHandleHolder.clear();
        }
    }
}
