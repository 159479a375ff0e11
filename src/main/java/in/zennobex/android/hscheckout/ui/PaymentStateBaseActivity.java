/*
 * Base activity that gives PaymentStateActivity Hilt injection: a context-available listener calls
 * injectIfNeeded, which casts the lazily built activity component to PaymentStateInjector and
 * injects the activity once. The component manager is created under a lock on first use and also
 * supplies the saved-state holder, which onCreate fills with view model creation extras and
 * onDestroy clears. The cast in injectIfNeeded throws for any subclass other than
 * PaymentStateActivity.
 */
package in.zennobex.android.hscheckout.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class PaymentStateBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Set before inject runs, so a later context-available dispatch skips injection.
     */
    private boolean injected = false;
    /**
     * Stays null when the application does not host a Hilt component, which is why onDestroy
     * checks it.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    // Injection runs once the activity's context becomes available.
    public PaymentStateBaseActivity() {
        addOnContextAvailableListener(new PaymentContextListener(this));
    }

    public PaymentStateBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new PaymentContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models get their dependencies through this factory, and the superclass factory
        // is passed along as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((PaymentStateInjector) generatedComponent())
                    .inject((PaymentStateActivity) this);
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The volatile field lets the unlocked check skip synchronization once the manager exists,
        // and the recheck under the lock prevents a second manager.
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
            // Creation extras are only handed over while the holder reports itself invalid.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Clears the holder obtained in onCreate; the check skips this when onCreate never
            // assigned one.
            savedStateHandleHolder.clear();
        }
    }
}
