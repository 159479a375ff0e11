/*
 * Base for the ratings error fragment that links it to a Hilt fragment component. On attach it
 * wraps the host context in a component-aware ContextWrapper, then runs a one-time step that casts
 * the lazily built component to RatingsContract and this to RatingErrorFragment. getContext and
 * the layout inflater return wrappers tied to this fragment, so lookups and inflated views reach
 * its component. The Context overload of onAttach is left open, so a subclass can add work after
 * calling super. Both overloads share one injected flag, so whichever runs first does the step.
 */
package in.zennobex.android.ui.ratings;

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

public abstract class RatingsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  private ContextWrapper componentContext;
  /**
   * Volatile so that generatedComponent's unlocked null check sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * Read from the Hilt flag when the wrapper is built. While it is false, getContext returns null
   * after the host context is gone.
   */
  private boolean disableGetContextFix;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public RatingsFragmentBase() {}

  /**
   * Builds the wrapper and reads the flag once; later attaches reuse both.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      // super.getContext is required here, since the overridden getContext calls this method and
      // would loop.
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: once detached with the flag false, this yields null; with it true, the first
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
      // Double-checked locking: the check inside the lock prevents two racing threads from each
      // creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      // The casts throw ClassCastException unless the component is a RatingsContract and the
      // fragment is a RatingErrorFragment. getClass only null-checks the component.
      RatingsContract ratingsContract = (RatingsContract) generatedComponent();
      RatingErrorFragment ratingErrorFragment = (RatingErrorFragment) this;
      ratingsContract.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater carries a wrapper bound to this fragment, so inflated views resolve
    // against the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public RatingsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On reattach, the existing wrapper must belong to the same activity or checkState throws. The
    // first attach passes because the wrapper is still null.
    ContextWrapper contextWrapper = componentContext;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(
            contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      RatingsContract ratingsContract = (RatingsContract) generatedComponent();
      RatingErrorFragment ratingErrorFragment = (RatingErrorFragment) this;
      ratingsContract.getClass();
    }
  }
}
