/*
 * Hilt base for OrderConfirmationActivityNew. Both constructors register a context-available
 * listener that calls inject once, before subclass onCreate code. The first inject call builds the
 * component manager through getComponentManager. onCreate connects the saved-state holder to the
 * view model creation extras when the application is a Hilt holder, and onDestroy clears it. The
 * view model factory is wrapped so view models come from the Hilt component.
 */
package in.zennobex.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Activity base that lazily builds its Hilt component manager and holds the saved-state handle
 * across the lifecycle.
 */
public abstract class OrderConfirmationNewBaseActivity extends AppCompatActivity implements
        dagger.hilt.internal.GeneratedComponentManager<Object> {
    // Generated component reference
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * Dedicated lock object for the component manager's creation.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Set on the first inject call.
     */
    private boolean injected = false;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    public OrderConfirmationNewBaseActivity() {
        // Runs inject as soon as a context is available, before any onCreate code.
        addOnContextAvailableListener(new OrderConfirmationNewContextListener(this));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager
        getComponentManager() {
        // Double-checked locking: the field is volatile, so one manager is created even if several
        // threads ask at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    // Runs the injection only once
    public final void inject() {
        // The flag makes repeat calls no-ops; it is not synchronized, so calls are expected on one
        // thread.
        if (!injected) {
            injected = true;
            // The first call creates the component here through getComponentManager. The casts
            // require the component to implement OrderConfirmationActivityNewInjector and this to
            // be an OrderConfirmationActivityNew; any other pair throws ClassCastException.
            OrderConfirmationActivityNewInjector injector = (OrderConfirmationActivityNewInjector) generatedComponent();
            OrderConfirmationActivityNew activity = (OrderConfirmationActivityNew) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Built on first call; every later call returns the same manager's component.
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models built here go through the Hilt component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The saved-state holder is set up only when the application itself is a Hilt component
        // holder.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Creation extras are supplied only when the holder reports it needs them.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the setup, so it is released only if it was obtained.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public OrderConfirmationNewBaseActivity(int contentLayoutId) {
        // The layout id goes to AppCompatActivity. The listener is registered here too, so
        // injection runs whichever constructor is used.
        super(contentLayoutId);
        addOnContextAvailableListener(new OrderConfirmationNewContextListener(this));
    }
}
