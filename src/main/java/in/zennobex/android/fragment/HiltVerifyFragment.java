/*
 * Gives VerifyFragment a Hilt-aware context and component. ensureComponentContext builds one
 * ContextWrapper from the host context, which getContext returns and both onAttach overloads
 * prepare. generatedComponent lazily creates a single FragmentComponentManager, and on the first
 * attach onAttach casts its component to VerifyFragmentInjector. Layout inflation and the default
 * view model factory are routed through the same Hilt managers. The cached wrapper, the manager
 * and the injected flag are the shared state, and every concrete subclass must be a
 * VerifyFragment, because onAttach casts this to it.
 */
package in.zennobex.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment that supplies a Hilt component context and injects a VerifyFragment once, on first
 * attach.
 */
public abstract class HiltVerifyFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until ensureComponentContext first runs. It then keeps the wrapper over the first
     * attach context, and nothing here clears it.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile, so a thread that sees it outside the lock sees a fully constructed manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Private monitor for the double-checked creation in generatedComponent.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Set before the first cast in either onAttach overload, so later attaches skip that step.
     */
    private boolean injected = false;
    /**
     * Read once, when the wrapper is built. While it is false, getContext returns null for a
     * detached fragment.
     */
    private boolean disableGetContextFix;

    public HiltVerifyFragment() {
        super();
    }

    // Lazily wraps the fragment context for the component
    public final void ensureComponentContext() {
        // The wrapper is built once; the flag comes from the same context and decides how
        // getContext acts while detached.
        if (componentContext == null) {
            // This uses super.getContext() because the override would see the null wrapper and
            // re-enter this method.
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix =
                    dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached, null is returned unless the flag is set; otherwise the cached wrapper
        // comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the framework's default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Double-checked creation of the component manager
    @Override
    public final Object generatedComponent() {
        // The manager is volatile and checked again under the lock, so concurrent callers build
        // only one instance.
        if (componentManager == null) {
            Object lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // Calls after the first one skip the lock and reuse the cached manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-aware context so views it inflates can reach the
        // same component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // The framework attach runs first, so the host context is available to
        // ensureComponentContext.
        super.onAttach(context);
        ensureComponentContext();
        // The injected flag ensures injection runs once even when both onAttach overloads fire.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements VerifyFragmentInjector.
            VerifyFragmentInjector injector = (VerifyFragmentInjector) generatedComponent();
            // This cast fails unless the concrete subclass is a VerifyFragment.
            VerifyFragment fragment = (VerifyFragment) this;
            injector.getClass();
        }
    }

    /**
     * Passes the layout id to Fragment, whose default onCreateView inflates it.
     */
    public HiltVerifyFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureComponentContext, so only a wrapper from an earlier attach is
        // compared. A first attach finds null and passes.
        ContextWrapper componentContext = this.componentContext;
        // Reattaching to another activity fails this check, since the cached wrapper holds the
        // first context.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Same cast as the Context overload; the injected flag lets only one of them run.
            VerifyFragmentInjector injector = (VerifyFragmentInjector) generatedComponent();
            VerifyFragment fragment = (VerifyFragment) this;
            injector.getClass();
        }
    }
}
