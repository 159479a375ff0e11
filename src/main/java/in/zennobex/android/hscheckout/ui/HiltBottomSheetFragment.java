/*
 * Base bottom sheet that connects a fragment to Hilt: it wraps the host context in a Hilt context
 * wrapper, creates the fragment component lazily and supplies Hilt's view model factory. onAttach
 * prepares the wrapped context and runs the one-time injection step, getContext and
 * onGetLayoutInflater hand out the wrapped context, and generatedComponent builds the
 * FragmentComponentManager under a lock the first time. Because Fragment.onAttach(Context) also
 * calls the onAttach(Activity) overload, both can run for one attach, and the injected flag keeps
 * the step to once per instance.
 */
package in.zennobex.android.hscheckout.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix; while false, getContext returns null once the fragment has
     * no host context instead of handing out the old wrapper.
     */
    private boolean disableGetContextFix;
    /**
     * Declared volatile so the double-checked creation in generatedComponent publishes a fully
     * built manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public HiltBottomSheetFragment() {
        super();
    }

    public HiltBottomSheetFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // The sheet has no members to inject; the casts only check the component and fragment types.
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) generatedComponent();
            CheckoutBottomSheet sheet = (CheckoutBottomSheet) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to a different activity than the one the stored wrapper was built
        // from, since that wrapper would otherwise point at a stale activity.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            // The sheet has no members to inject; the casts only check the component and fragment types.
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) generatedComponent();
            CheckoutBottomSheet sheet = (CheckoutBottomSheet) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle outState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(outState);
        // Cloning the inflater into a Hilt wrapper lets views inflated by this sheet reach the
        // fragment component through their context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models receive their dependencies, with the
        // superclass factory passed in as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context, returns null unless the fix is disabled, in which case the wrapper
        // built earlier is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * Wraps the fragment's context for Hilt the first time it is needed.
     *
     * <p> Calling this more than once is harmless, though unnecessary.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper, and kept for the fragment's
            // lifetime.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists, and the second check inside
        // the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
