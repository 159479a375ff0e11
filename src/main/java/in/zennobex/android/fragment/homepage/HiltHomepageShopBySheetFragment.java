/*
 * Provides Hilt dependency injection for a bottom-sheet dialog. On attach it builds a component
 * context wrapper, then injects the HomepageShopBySheetFragment subclass through a lazily created
 * fragment component manager. getContext, the layout inflater and the view-model factory all go
 * through that wrapper or component, so later lookups see the same bindings. initComponentContext
 * must run before the wrapper is read, and both onAttach overloads and getContext call it first.
 */
package in.zennobex.android.fragment.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import in.zennobex.android.components.base.BaseBottomSheetDialog;

/**
 * Same Hilt wiring as the fragment base, but for a bottom-sheet dialog, and it really injects.
 */
public abstract class HiltHomepageShopBySheetFragment extends BaseBottomSheetDialog implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper once; the fix flag is read only on that first call, so later calls change
     * neither value.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the dialog is attached the base context is null and this returns null, unless the
        // fix flag was read as disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Guarded so that the two onAttach overloads together inject only once.
        if (!injected) {
            // The flag is set before injecting; the next line's casts need this to be a
            // HomepageShopBySheetFragment and the component to be a FragmentInjector, or a
            // ClassCastException follows.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((HomepageShopBySheetFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initComponentContext runs, so on a first attach it is null and the check
        // passes.
        ContextWrapper contextWrapper = componentContext;
        // The check fails if the dialog is attached again to a different activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((HomepageShopBySheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context wrapped for this dialog, so
        // they can reach its component.
        return baseLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory with Hilt's fragment factory for view models requested through
        // this dialog.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field with the lock makes sure only one manager instance is created.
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
