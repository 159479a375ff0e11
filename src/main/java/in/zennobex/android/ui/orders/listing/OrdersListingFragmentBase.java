/*
 * Base for the orders listing fragment that ties it to a Hilt fragment component and injects it
 * once attached. On attach it wraps the host context in a component-aware ContextWrapper. It then
 * casts the lazily built component to OrdersListingInjector and passes itself as an
 * OrdersListingFragment. getContext and the layout inflater both hand out wrappers tied to this
 * fragment, so lookups and inflated views reach its component. Both onAttach overloads share one
 * injected flag, so whichever runs first performs the injection.
 */
package in.zennobex.android.ui.orders.listing;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class OrdersListingFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  private ContextWrapper componentContext;
  /**
   * Volatile so that the unlocked first check in generatedComponent sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * Read from the Hilt flag when the wrapper is built. While it is false, getContext returns null
   * once the fragment has no host context.
   */
  private boolean disableGetContextFix;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public OrdersListingFragmentBase() {}

  /**
   * Only the first call builds the wrapper. A later attach keeps the first wrapper and the first
   * flag value.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext, because the overridden getContext calls this method and would
      // recurse.
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach with the flag false, this returns null; with the flag true, the old
    // wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking: the inner check stops two threads that both saw null from each
      // building a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((OrdersListingInjector) generatedComponent()).injectOrdersListing(
          (OrdersListingFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public OrdersListingFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A reattach must come from the same activity as the first attach, or checkState throws. On
    // the first attach the wrapper is still null, so the check passes.
    ContextWrapper contextWrapper = componentContext;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(
            contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((OrdersListingInjector) generatedComponent()).injectOrdersListing(
          (OrdersListingFragment) this);
    }
  }
}
