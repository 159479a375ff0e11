/*
 * Hilt-style base for the promos activity. It builds its activity component lazily and runs a
 * one-time injection step once a context is available. Both constructors register
 * PromosActivityContextListener, which calls injectMembers. onCreate takes the
 * SavedStateHandleHolder from the component manager and gives it the default view-model creation
 * extras when it is invalid. onDestroy clears the holder.
 */
package in.zennobex.android.ui.promos.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PromosActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the unlocked read in getActivityComponentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * Assigned only in onCreate, and only when the application is itself a component manager;
   * otherwise it stays null.
   */
  private SavedStateHandleHolder savedStateHandleHolder;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public PromosActivityBase() {
    addOnContextAvailableListener(new PromosActivityContextListener(this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The assignment happens inside the condition, so the holder is fetched only when the first
    // test passes.
    if (getApplication() instanceof GeneratedComponentManager
        && (savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // A null holder means onCreate skipped it, so there is nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking: the inner check stops two threads that both saw null from each
    // creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Guarded by the flag, so repeat calls from the listener do nothing.
   */
  public final void injectMembers() {
    if (!injected) {
      injected = true;
      // The casts throw ClassCastException if the component is not a PromosInjector or this is not
      // a PromosActivity. getClass only forces a null check on the component.
      PromosInjector promosInjector = (PromosInjector) generatedComponent();
      PromosActivity promosActivity = (PromosActivity) this;
      promosInjector.getClass();
    }
  }

  public PromosActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    // This constructor registers the listener as well, so the injection step runs whichever
    // constructor is used.
    addOnContextAvailableListener(new PromosActivityContextListener(this));
  }
}
