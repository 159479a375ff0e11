/*
 * Gives the order exchange activity its Hilt component. Each constructor adds a listener that
 * calls injectActivity once a context exists; injectActivity builds the ActivityComponentManager
 * on demand and hands the activity to OrderExchangeActivityCallback. When the application is a
 * component manager, onCreate ties a SavedStateHandleHolder to the activity, and onDestroy clears
 * it. Subclasses must be OrderExchangeActivity, since injectActivity casts this to that type.
 */
package in.zennobex.android.ui.exchange;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class OrderExchangeActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in getActivityComponentManager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Stays null when onCreate finds that the application is not a component manager, which is why
     * onDestroy checks it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public OrderExchangeActivityBase() {
        super();
        // Registered in the constructor so that it is in place before onCreate, where the context
        // becomes available.
        this.addOnContextAvailableListener(new ExchangeActivityInjectListener(this));
    }

    public OrderExchangeActivityBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new ExchangeActivityInjectListener(this));
    }

    public final void injectActivity() {
        // The flag, set before the call, keeps a repeated callback from injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((OrderExchangeActivityCallback) this.generatedComponent()).onOrderExchangeActivity((OrderExchangeActivity) this);
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getActivityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: only the first caller to get through the lock creates the
        // manager, and later callers skip the lock.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = this.getApplication();
        if (application instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.getActivityComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Extras are supplied only when the holder reports itself invalid; a valid holder is
            // left as it is.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }

    }
}
