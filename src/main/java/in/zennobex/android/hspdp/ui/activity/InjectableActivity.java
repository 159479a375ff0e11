/*
 * Connects an AppCompatActivity to Dagger Hilt. It builds one component manager on demand and
 * injects once the context is available. It also routes default ViewModel creation through Hilt's
 * activity factory and keeps a SavedStateHandleHolder from onCreate until onDestroy. Both
 * constructors register the listener, so injection is wired whichever constructor a subclass uses.
 */
package in.zennobex.android.hspdp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile, so the double-checked creation in getComponentManager hands other threads a fully
   * built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock;

  private boolean injected;

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  public InjectableActivity() {
    this.componentManagerLock = new Object();
    this.injected = false;
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  public InjectableActivity(int layoutId) {
    super(layoutId);
    this.componentManagerLock = new Object();

    this.injected = false;

    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The outer check skips the lock once the manager exists. The inner check, made under the
    // lock, stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void inject() {
    // The flag limits injection to once per instance. The cast to ProductDetailActivity throws
    // ClassCastException for any other subclass.
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the casts and the null check remain.
      ActivityInjector injector = (ActivityInjector) generatedComponent();
      ProductDetailActivity activity = (ProductDetailActivity) this;
      injector.getClass();
    }
  }


  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched only when the Application is itself a Hilt component manager.
    // Otherwise it stays null and onDestroy skips clearing it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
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
