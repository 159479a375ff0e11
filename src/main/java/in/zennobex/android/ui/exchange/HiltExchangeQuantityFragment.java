/*
 * Connects the exchange quantity selection fragment to Hilt. Each attach ensures a fragment-bound
 * context wrapper exists, and the first attach also injects through
 * ExchangeQuantitySelectionInjector. The fragment component comes from a FragmentComponentManager
 * that generatedComponent creates lazily under a lock, so the first onAttach creates it.
 * getContext returns the cached wrapper; the layout inflater is cloned around a separate wrapper;
 * Hilt's factory wraps the default view model factory. The hooks are final, and the concrete class
 * must be ExchangeItemQuantitySelectionFragment or the cast before injectQuantitySelection fails.
 */
package in.zennobex.android.ui.exchange;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for the exchange quantity selection fragment that attaches it to the Hilt fragment
 * component and injects it once, on the first attach.
 */
public abstract class HiltExchangeQuantityFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach; after that, the Activity overload of onAttach checks new
     * activities against it.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the host context at the moment the wrapper is first built.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before injectQuantitySelection runs, so a second attach skips injection whatever the
     * first call did.
     */
    private boolean injected = false;

    public HiltExchangeQuantityFragment() {
        super();
    }

    /**
     * Fragment inflates this layout in its default onCreateView.
     */
    public HiltExchangeQuantityFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A later attach must come from the same activity that the kept wrapper belongs to.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // Injection happens only on the first attach.
        if (!this.injected) {
            this.injected = true;
            ((ExchangeQuantitySelectionInjector) this.generatedComponent()).injectQuantitySelection((ExchangeItemQuantitySelectionFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // This overload builds the wrapper and injects once, but unlike the Activity overload it
        // does not compare activities.
        super.onAttach(context);
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ExchangeQuantitySelectionInjector) this.generatedComponent()).injectQuantitySelection((ExchangeItemQuantitySelectionFragment) this);
        }
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is built on the first attach and reused for the fragment's lifetime.
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag decides whether getContext returns the wrapper while the fragment is
            // detached.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Wraps the inflater in a new wrapper on every call instead of reusing componentContext.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater gives inflated views the fragment-aware context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Hands out the Hilt-wrapped context; null while detached unless the fix is disabled
    @Nullable
    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null; with disableGetContextFix false the
        // result is null, and with it true the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initComponentContext();
            return this.componentContext;
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment view model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created lazily under the lock, and the volatile field makes it visible to
        // every thread.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Reached from both onAttach overloads before injection, so the injector cast always finds
        // a built manager.
        return this.componentManager.generatedComponent();
    }
}
