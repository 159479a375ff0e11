/*
 * Supplies the Hilt plumbing for ThankYouFragment. The first attach creates a context wrapper
 * bound to the fragment's component, and getContext, the layout inflater and the default ViewModel
 * factory all go through that wrapper or the lazily built component manager. The wrapper and the
 * manager are each created once and then reused. Re-attaching to a different activity is rejected.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltThankYouFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Read from Hilt's flag together with the wrapper. It stays false until the first attach,
     * which makes getContext return null for a fragment that was never attached.
     */
    private boolean disableGetContextFix;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set on the first attach and never reset, so the component cast below happens at most once
     * per instance.
     */
    private boolean injected = false;

    public HiltThankYouFragmentBase() {
    }

    public HiltThankYouFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes when this is the first attach, or when the earlier wrapper belongs to this same
        // activity; otherwise it throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked
            ThankYouEntryPoint entryPoint = (ThankYouEntryPoint) generatedComponent();
            // Fails with ClassCastException on the first attach unless the concrete subclass is
            // ThankYouFragment.
            in.zennobex.android.ui.ratings.ThankYouFragment fragment = (in.zennobex.android.ui.ratings.ThankYouFragment) this;
            entryPoint.getClass();
        }
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Wraps whatever context the base Fragment holds at this moment. Because the field is
            // only filled when it is null, later calls keep this first wrapper.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Nullable
    @Override
    public Context getContext() {
        // Returns null only for a detached fragment while the fix is enabled; otherwise it makes
        // sure the wrapper exists and returns it.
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
        // Reached after super.onAttach has usually already run onAttach(Activity), so the injected
        // flag normally skips this block.
        initComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked
            ThankYouEntryPoint entryPoint = (ThankYouEntryPoint) generatedComponent();
            in.zennobex.android.ui.ratings.ThankYouFragment fragment = (in.zennobex.android.ui.ratings.ThankYouFragment) this;
            entryPoint.getClass();
        }
    }

    @Nullable
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt build this fragment's ViewModels and defers to the standard factory for all
        // others.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // The volatile field plus the locked recheck make sure only one FragmentComponentManager
        // is ever stored, even when calls race.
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
        // The inflater is cloned with a component-bound wrapper, so inflated views resolve their
        // context to this fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
