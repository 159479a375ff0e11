/*
 * Gives a Hilt-injected activity its component. Each constructor registers a context listener that
 * calls injectOnce, and componentManager builds the ActivityComponentManager on first use.
 * generatedComponent and the default ViewModel factory both go through that manager. onCreate
 * fetches the saved-state handle holder only when the application holds a generated component, and
 * onDestroy clears it. The holder field is the only state shared between those two steps.
 */
package in.zennobex.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base activity that owns a lazily created Hilt component manager and injects itself once per
 * instance.
 */
public abstract class ProductFullScreenViewBaseActivity extends AppCompatActivity
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile pairs with the lock below for double-checked creation, so only one manager is ever
     * built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the component is fetched, so a repeated context-available callback returns at
     * once; it is not guarded by the lock.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public ProductFullScreenViewBaseActivity() {
        super();
        initialize();
    }

    public ProductFullScreenViewBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        initialize();
    }

    private void initialize() {
        // Injects as soon as a context becomes available.
        addOnContextAvailableListener(new ProductFullScreenViewContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked check lets every call after the first skip synchronization once the manager
        // exists.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void injectOnce() {
        // Ensure injection only happens once.
        if (!injected) {
            injected = true;
            ProductFullScreenViewActivityInjector component = (ProductFullScreenViewActivityInjector) generatedComponent();
            // Casts to ProductFullScreenViewActivity, so any other subclass would throw
            // ClassCastException here.
            ProductFullScreenViewActivity activity = (ProductFullScreenViewActivity) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives AppCompatActivity's own default factory as its
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the activity is set up before the holder is asked for.
        super.onCreate(savedInstanceState);
        // Saved-state holder is used only when the application itself holds a generated component.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Extras are supplied only when the holder is invalid, so ViewModels get creation
            // extras once.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder setup.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
