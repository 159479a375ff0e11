/*
 * Activity base that lazily builds one Hilt ActivityComponentManager and runs a one-time injection
 * step once a context is available. It routes ViewModel creation through Hilt's activity factory,
 * and keeps a SavedStateHandleHolder from onCreate until onDestroy clears it.
 */
package in.zennobex.android.hsplp.ui.activity;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base Activity with Hilt injection support.
 * ProductListActivity extends this.
 */
public abstract class BaseInjectActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Guards the lazy creation of componentManager.
     */
    private final Object componentManagerLock;
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built instance.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Makes injectOnce run its body at most once per instance.
     */
    private boolean injected;
    /**
     * Stays null unless the Application is a GeneratedComponentManager, so onDestroy then skips
     * clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public BaseInjectActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Defers injectOnce until a context exists rather than running it inside the constructor.
        addOnContextAvailableListener(new InjectionContextListener(this));
    }

    public BaseInjectActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new InjectionContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's factory falls back on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectOnce() {
        if (!this.injected) {
            // The flag is set before the component lookup, so a failing lookup is not retried on a
            // later call.
            this.injected = true;
            ActivityDependencies deps = (ActivityDependencies) generatedComponent();
            // Precondition: the runtime instance must be a ProductListActivity, or this cast
            // throws ClassCastException.
            ProductListActivity activity = (ProductListActivity) this;
            deps.getClass();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second null check stops two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        if (application instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder is given this activity's default creation extras before any
            // ViewModel needs them.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            // Runs after super.onDestroy, releasing the holder fetched in onCreate.
            holder.clear();
        }
    }
}
