/*
 * Supplies the Hilt plumbing for ReviewProductsFragment. On attach it wraps the host context in
 * one bound to the fragment's Hilt component, and routes getContext, the layout inflater and the
 * default ViewModel factory through that wrapper or component. The component manager is created
 * lazily once and shared by every caller. The context wrapper is built on the first attach and
 * kept for the fragment's whole life. Until onAttach has run, the context fix flag is unset, so
 * getContext on a detached fragment returns null.
 */
package in.zennobex.android.ui.ratings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltRateFragmentBase extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Filled by initComponentContext and never cleared, so a later attach reuses it;
     * onAttach(Activity) checks that it still resolves to the same activity.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards the one-time component check so it runs once even though both onAttach overloads
     * reach it.
     */
    private boolean injected = false;

    public HiltRateFragmentBase() {
    }

    public HiltRateFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper from an earlier attach must resolve to this same activity. Attaching a kept
        // fragment to a new activity throws IllegalStateException instead of keeping a context
        // tied to the old activity.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked
            in.zennobex.android.ui.ratings.RateProductsEntryPoint entryPoint = (in.zennobex.android.ui.ratings.RateProductsEntryPoint) generatedComponent();
            // This cast throws ClassCastException on the first attach if the concrete subclass is
            // anything other than ReviewProductsFragment.
            in.zennobex.android.ui.ratings.ReviewProductsFragment fragment = (in.zennobex.android.ui.ratings.ReviewProductsFragment) this;
            entryPoint.getClass();
        }
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Nullable
    @Override
    public Context getContext() {
        // Before the first attach disableGetContextFix is still false, so a detached fragment
        // returns null as a plain Fragment would. A detached call gets the cached wrapper only
        // when the flag disables the fix.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fragment.onAttach(Context) also calls onAttach(Activity) when an activity hosts the
        // fragment, so by this point the injected flag is usually set already and the block below
        // is skipped.
        initComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked
            RateProductsEntryPoint entryPoint = (RateProductsEntryPoint) generatedComponent();
            in.zennobex.android.ui.ratings.ReviewProductsFragment fragment = (in.zennobex.android.ui.ratings.ReviewProductsFragment) this;
            entryPoint.getClass();
        }
    }

    @Nullable
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory so Hilt can supply ViewModels for this fragment, with the
        // standard factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a component-bound wrapper means views inflated for this fragment see the
        // fragment's Hilt context rather than the bare activity.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
