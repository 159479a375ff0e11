/*
 * Gives a bottom sheet dialog fragment a Hilt component: on attach it wraps the host context,
 * creates the component manager on demand and injects once. getContext() and onGetLayoutInflater()
 * hand out the wrapped context, so views and lookups made through them see the fragment's
 * component. Default ViewModels come from Hilt's fragment factory. Either onAttach overload may
 * run first, and both share initComponentContext and the injected flag.
 */
package in.zennobex.android.hspdp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import in.zennobex.android.components.base.BaseBottomSheetDialog;

public abstract class HiltDialogFragment extends BaseBottomSheetDialog
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Created on the first call to initComponentContext and never replaced after that.
   */
  private ContextWrapper componentContext;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock;

  private boolean disableGetContextFix;

  private boolean injected;

  public HiltDialogFragment() {
    this.componentManagerLock = new Object();
    this.injected = false;
  }

  public final void initComponentContext() {
    if (this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attachment super.getContext() is null and this flag is still false. In that case null
    // is returned rather than wrapping a context that does not exist.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return this.componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }



  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field, so concurrent first calls still create only
    // one manager.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();

    if (!injected) {
      injected = true;
      // The component declares no members, so only the casts and the null check remain.
      DialogComponent component = (DialogComponent) generatedComponent();
      PincodeDialog dialog = (PincodeDialog) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // Throws IllegalStateException when a wrapper already exists but unwraps to a different
    // activity, which means the fragment is being attached to a second host.
    dagger.hilt.internal.Preconditions.checkState((contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();

    // Whichever overload reaches this point first does the injecting. The other finds injected
    // already set and skips it. The cast fails for any subclass other than PincodeDialog.
    if (!injected) {
      injected = true;
      DialogComponent component = (DialogComponent) generatedComponent();
      PincodeDialog dialog = (PincodeDialog) this;
      component.getClass();
    }
  }
}
