/*
 * On attach, initComponentContext builds the wrapper and the flag once, and the first attach
 * fetches the component as a CustomInfoDetailComponent. getContext and onGetLayoutInflater then
 * hand that wrapper out, so lookups and inflated views go through the component.
 * generatedComponent creates its manager lazily under a lock, and every later call reuses it. Only
 * the Activity overload of onAttach checks that an existing wrapper belongs to the same activity.
 */
package in.zennobex.android.fragment.customeinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


/**
 * Base for MobileLoginFragment that sets up its Hilt component, context wrapping and default
 * ViewModel factory.
 */
public abstract class CustomInfoDetailHiltFragment extends Fragment implements
        dagger.hilt.internal.GeneratedComponentManager<Object> {
    public CustomInfoDetailHiltFragment() {
        super();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, with the default factory passed in as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Null until initComponentContext first runs; after that, the same wrapper is returned for the
     * life of this instance.
     */
    private ContextWrapper componentContext;

    /**
     * When true, getContext returns the wrapper even after the base context has gone null.
     */
    private boolean disableGetContextFix;

    public CustomInfoDetailHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The null check makes repeat calls no-ops, so the wrapper and the flag are set together
     * exactly once.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A non-null wrapper means an earlier attach happened. It must wrap this same activity, or
        // checkState fails with the message below.
        ContextWrapper wrappedContext = componentContext;
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initComponentContext();
        // injected makes the component lookup happen only on the first attach, whichever overload
        // runs first.
        if (!injected) {
            injected = true;
            // The component has no members to inject; only the types are checked.
            CustomInfoDetailComponent component = (CustomInfoDetailComponent) generatedComponent();
            // The cast fails unless this instance is a MobileLoginFragment.
            MobileLoginFragment fragment = (MobileLoginFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload does not compare an existing wrapper with the new context.
        initComponentContext();
        if (!injected) {
            injected = true;
            // The component has no members to inject; only the types are checked.
            CustomInfoDetailComponent component = (CustomInfoDetailComponent) generatedComponent();
            MobileLoginFragment fragment = (MobileLoginFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Cloning around a wrapper of this inflater makes views inflated here see the component
        // context.
        return cloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final Context getContext() {
        // With no base context (before attach or after detach), null is returned unless the fix is
        // disabled, in which case the kept wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once a
        // manager exists, and the inner check stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager =
                            new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Set on the first attach and never cleared, so later attaches skip the lookup.
     */
    private boolean injected = false;


}
