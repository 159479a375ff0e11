/*
 * Gives a fragment its Hilt component. On attach it wraps the host context, builds the
 * FragmentComponentManager on demand and hands the fragment once to ExchangeItemReasonCallback for
 * injection. The wrapped context then reaches callers through getContext and the layout inflater,
 * and view models come from a Hilt-aware factory. Subclasses must be ExchangeItemReasonFragment,
 * since onAttach casts this to that type.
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

public abstract class ExchangeItemReasonFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initComponentContext and kept for the fragment's life; onAttach checks that
     * any later attach comes from the same activity.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injection call, so the two onAttach overloads, which may both run during one
     * attach, inject only once between them.
     */
    private boolean injected = false;

    public ExchangeItemReasonFragmentBase() {
        super();
    }

    public ExchangeItemReasonFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment was attached before and now arrives at a
        // different activity, because the cached component context would still point at the old
        // one.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ExchangeItemReasonCallback) this.generatedComponent()).onExchangeItemReasonFragment((ExchangeItemReasonFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // super.onAttach(context) can itself call the Activity overload, which is why each
        // overload checks injected before injecting.
        super.onAttach(context);
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ExchangeItemReasonCallback) this.generatedComponent()).onExchangeItemReasonFragment((ExchangeItemReasonFragment) this);
        }
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Runs only on the first call per fragment instance; a later attach keeps the first
            // wrapper instead of wrapping the new context.
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a fragment-bound wrapper, so views inflated through it can
        // reach this fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Hands out the Hilt-wrapped context; null while detached unless the fix is disabled
    @Nullable
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            // Covers a call that arrives after super.onAttach but before onAttach has created the
            // wrapper.
            this.initComponentContext();
            return this.componentContext;
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can supply view models, with the default factory
        // as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second read under the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
