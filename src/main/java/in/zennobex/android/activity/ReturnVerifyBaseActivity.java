/*
 * Base for ReturnVerifyActivity that wires it into Dagger Hilt by hand. Both constructors register
 * a ReturnVerifyContextListener, which calls injectIfNeeded once a context exists. That call
 * reaches generatedComponent, which builds the ActivityComponentManager lazily through
 * getComponentManager. The same manager supplies the SavedStateHandleHolder that onCreate prepares
 * and onDestroy clears, and the ViewModel factory comes from Hilt's activity factories wrapped
 * around the default one.
 */
package in.zennobex.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that creates its component lazily and releases the saved-state holder when
 * destroyed.
 */
public abstract class ReturnVerifyBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager _componentManager;
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder _savedStateHandleHolder;
  private final Object _componentManagerLock = new Object();
  /**
   * Guards injectIfNeeded so its work runs at most once per instance.
   */
  private boolean injected = false;

  public ReturnVerifyBaseActivity() {
    // Injection runs once a context is available, so it happens before onCreate.
    addOnContextAvailableListener(new ReturnVerifyContextListener(this));
  }

  /**
   * Passes the layout id to AppCompatActivity and registers the same listener as the no-argument
   * constructor.
   */
  public ReturnVerifyBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    addOnContextAvailableListener(new ReturnVerifyContextListener(this));
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking; the volatile field makes the instance built under the lock visible
    // to other threads.
    if (_componentManager == null) {
      synchronized (_componentManagerLock) {
        if (_componentManager == null) {
          _componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return _componentManager;
  }

  public final void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the casts, so a repeated context callback does nothing.
      injected = true;
      // Only checks the component and activity types; no members are injected here.
      ReturnVerifyActivityInjector injector = (ReturnVerifyActivityInjector) generatedComponent();
      // Requires this instance to be a ReturnVerifyActivity; another subclass would throw
      // ClassCastException here.
      ReturnVerifyActivity activity = (ReturnVerifyActivity) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, so ViewModels without Hilt bindings still come from
    // the superclass factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The holder is only set up when the application is itself a component holder; otherwise it
    // stays null, and onDestroy checks for that.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      _savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (_savedStateHandleHolder.isInvalid()) {
        // Only an invalid holder gets the default creation extras, so a holder that is already
        // valid keeps its extras.
        _savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (_savedStateHandleHolder != null) {
      _savedStateHandleHolder.clear();
    }
  }
}
