/*
 * Base for the collections fragment that ties it into Hilt: it wraps the host context in a
 * component context, builds the fragment component lazily, and routes the layout inflater and
 * view-model factory through that component. Both onAttach overloads build the context wrapper
 * first and then run a one-time injection step guarded by the injected flag, so a reattach does
 * not repeat it. The Activity overload also refuses an attach to a different activity, because the
 * wrapper is kept for the fragment's lifetime.
 */
package in.zennobex.android.fragment.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class CollectionsFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built once from the first host context and reused afterwards; only initComponentContext sets
     * it, and nothing here clears it.
     */
    private ContextWrapper componentContext;
    /**
     * Read from Hilt's flag when the wrapper is first built; while it is false, getContext returns
     * null whenever the fragment has no host.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set on the first attach, so the injection step runs once per instance.
     */
    private boolean injected = false;

    public CollectionsFragmentBase() {
    }

    public CollectionsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper; later calls keep it even if the host context has
        // changed.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A fragment with no host returns null, as a plain fragment would, unless the flag
        // disables this fix; in that case it falls through to the kept wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run first so the host context exists when the wrapper is built from
        // it.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            CollectionsComponent component = (CollectionsComponent) generatedComponent();
            CollectionsFragment fragment = (CollectionsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // this same activity, or checkState throws with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            CollectionsComponent component = (CollectionsComponent) generatedComponent();
            CollectionsFragment fragment = (CollectionsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper bound to this fragment, so views inflated through it
        // can reach the fragment's component.
        return baseLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's fragment factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once a manager exists, and the
        // locked check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // Every call asks the single manager for the component.
        return componentManager.generatedComponent();
    }
}
