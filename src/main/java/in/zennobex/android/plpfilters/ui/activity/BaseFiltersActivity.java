/*
 * Hilt-style base for the filters screen. It lazily builds one ActivityComponentManager, exposes
 * its component and routes ViewModel creation through Hilt's default factories. Injection runs
 * once, when a Context becomes available, through the FiltersContextListener that each constructor
 * registers. onCreate links a SavedStateHandleHolder to this activity's creation extras, and
 * onDestroy clears it.
 */
package in.zennobex.android.plpfilters.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class BaseFiltersActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public BaseFiltersActivity() {
    super();
    addOnContextAvailableListener(new FiltersContextListener(this));
  }

  public BaseFiltersActivity(int contentLayoutId) {
    super(contentLayoutId);
    addOnContextAvailableListener(new FiltersContextListener(this));
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on a volatile field, so threads racing here still end up with a
    // single manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void injectOnce() {
    // The flag is set first, so repeated context-available callbacks do nothing after the first
    // one.
    if (!injected) {
      injected = true;
      FiltersEntryPoint entryPoint = (FiltersEntryPoint) generatedComponent();
      // This cast requires the instance to be a FiltersActivity; any other subclass throws
      // ClassCastException here.
      FiltersActivity activity = (FiltersActivity) this;
      // Null check on the generated component
      entryPoint.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only runs when the Application is itself a Hilt component manager. Otherwise
    // savedStateHandleHolder stays null and onDestroy skips the clear.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = holder;
      if (holder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
