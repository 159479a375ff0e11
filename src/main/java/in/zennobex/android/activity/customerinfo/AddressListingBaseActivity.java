/*
 * Gives AddressListingActivity Hilt support. Injection happens once, from the first
 * context-available callback, by fetching the component from a lazily built
 * ActivityComponentManager. When the application is a Hilt component manager, onCreate attaches
 * view model creation extras to the SavedStateHandleHolder, and onDestroy clears it. inject and
 * the view model factory are final, so subclasses cannot replace them.
 */
package in.zennobex.android.activity.customerinfo;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of AddressListingActivity: owns the activity component manager, so its view model comes
 * from the Hilt view model factory.
 */
public abstract class AddressListingBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked creation below hands other threads a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards only the manager's creation, so callers that lock the activity do not contend with
     * it.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public AddressListingBaseActivity() {
        super();
        // Injection runs once a context is available, so it happens before subclass onCreate code.
        addOnContextAvailableListener(context -> inject());
    }

    public final void inject() {
        // Setting the flag before the fetch makes every repeat call a no-op.
        if (!injected) {
            injected = true;
            // The cast fails with ClassCastException if the component does not implement
            // AddressListingEntryPoint.
            AddressListingEntryPoint entryPoint = (AddressListingEntryPoint) generatedComponent();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Checked once without the lock for speed, then again under it so only one manager is ever
        // built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are created through Hilt; other view models fall back to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // When the application is not a Hilt component manager, the holder is never fetched and
        // stays null.
        if (application instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers activities whose onCreate skipped the Hilt branch.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
