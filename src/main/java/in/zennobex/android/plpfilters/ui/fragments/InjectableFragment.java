/*
 * Base fragment that wires this fragment into a Hilt component. It wraps the fragment context in a
 * component context, builds a FragmentComponentManager on demand, and injects the fragment on
 * first attach through FragmentInjector. Both onAttach overloads run the same sequence, and the
 * injected flag limits injection to one call. The inject call casts this to FilterContentFragment,
 * so that must be the concrete subclass.
 */
package in.zennobex.android.plpfilters.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created once from the first attached context and then reused by getContext and onAttach.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile with double-checked locking, so only one manager is created even when
     * generatedComponent runs on several threads.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public InjectableFragment() {
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper and reads the context flag only when no wrapper exists yet.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A reattach to a different activity fails the precondition, because the wrapper stays
        // bound to the first context.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Set before inject, so the other onAttach overload will not inject a second time.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((FilterContentFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives views inflated by this fragment the component manager's
        // context wrapper.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((FilterContentFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // While detached, null is returned unless the flag read in initComponentContext disables
        // this check; otherwise the wrapper is returned, created if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
