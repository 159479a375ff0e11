/*
 * Hilt-style base for the ratings activity. It creates its activity component lazily and performs
 * a one-time injection step once a context is available. Both constructors register
 * RatingsActivityContextListener, which calls injectMembers. onCreate fetches the
 * SavedStateHandleHolder from the component manager and gives it the default view-model creation
 * extras when it is invalid. onDestroy, which subclasses may override, clears the holder.
 */
package in.zennobex.android.ui.ratings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RatingsActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the unlocked first check sees a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * Assigned in onCreate only when the application is itself a component manager; it stays null
   * otherwise.
   */
  private SavedStateHandleHolder savedStateHandleHolder;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public RatingsActivityBase() {
    addOnContextAvailableListener(new RatingsActivityContextListener(this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched inside the condition, so it is only assigned when the application
    // check succeeds.
    if (getApplication() instanceof GeneratedComponentManager
        && (savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Skips clearing when onCreate never assigned the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking: the check inside the lock keeps two racing threads from each
    // building a manager.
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

  public final void injectMembers() {
    // The flag makes later calls from the listener no-ops.
    if (!injected) {
      injected = true;
      // The casts throw ClassCastException unless the component is a ThankYouMarker and this is a
      // RatingsActivity. getClass acts only as a null check on the component.
      ThankYouMarker thankYouMarker = (ThankYouMarker) generatedComponent();
      RatingsActivity ratingsActivity = (RatingsActivity) this;
      thankYouMarker.getClass();
    }
  }

  public RatingsActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    // Registering the listener here too means the injection step runs whichever constructor is
    // used.
    addOnContextAvailableListener(new RatingsActivityContextListener(this));
  }
}
