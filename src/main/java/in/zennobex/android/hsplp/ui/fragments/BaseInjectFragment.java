/*
 * Bottom-sheet base that gives the fragment a Hilt-aware context wrapper, lazily creates one
 * FragmentComponentManager, and runs a one-time injection step on attach. getContext hands out the
 * wrapper built around the superclass context. onGetLayoutInflater clones the inflater into a
 * similar wrapper, so inflated views get it too. Both onAttach overloads run the same
 * ensure-then-inject sequence, and the Activity overload first checks that an existing wrapper
 * belongs to the activity now attaching.
 */
package in.zennobex.android.hsplp.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import in.zennobex.android.components.base.BaseBottomSheetDialog;

/**
 * Base Fragment with Hilt injection support.
 * GenieBottomSheetFragment extends this.
 */
public abstract class BaseInjectFragment extends BaseBottomSheetDialog implements GeneratedComponentManager<Object> {
    /**
     * Built once from the superclass context, then reused by getContext and the attach checks.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile for the double-checked lazy creation in generatedComponent.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * False until the wrapper is built; it is then read from Hilt's flag for the superclass
     * context.
     */
    private boolean disableGetContextFix;
    /**
     * Shared by both onAttach overloads, so the injection block runs at most once per instance.
     */
    private boolean injected = false;

    public final void ensureComponentContext() {
        // Once the wrapper exists, neither it nor the flag is recomputed.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: with the superclass context null and the flag false, this returns null instead
        // of an old wrapper. With the flag true, an existing wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's fragment factory falls
        // back on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            // Set before the lookup, so a failure here is not retried on a second attach.
            this.injected = true;
            FragmentDependencies deps = (FragmentDependencies) generatedComponent();
            // Precondition: the runtime instance must be a GenieBottomSheetFragment, or this cast
            // throws ClassCastException.
            GenieBottomSheetFragment fragment = (GenieBottomSheetFragment) this;
            deps.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps the inflater in a wrapper tied to this fragment, so views inflated for
        // it see that context.
        return baseInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.componentContext;
        // A wrapper left from an earlier attach must resolve to this same activity; a different
        // activity fails the state check with the given message.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentDependencies deps = (FragmentDependencies) generatedComponent();
            GenieBottomSheetFragment fragment = (GenieBottomSheetFragment) this;
            deps.getClass();
        }
    }
}
