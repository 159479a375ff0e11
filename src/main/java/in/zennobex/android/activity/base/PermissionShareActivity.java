/*
 * Adds Hilt component plumbing on top of BaseActivity: a lazily created ActivityComponentManager,
 * the Hilt view model factory, and a SavedStateHandleHolder. The holder gets creation extras in
 * onCreate and is cleared in onDestroy. Injection is triggered by the context-available listener
 * and guarded by a flag, so the base version runs at most once.
 */
package in.zennobex.android.activity.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the home screens (the BottombarNavigationActivity chain), onboarding and the moment
 * screens: it owns the activity component manager, and subclasses that are entry points of their
 * own override injectIfNeeded(). Connection changes reported through BaseActivity arrive as
 * onLoadStarted (connected), which calls hideEmptyLayout(), and onLoadFinished (lost), which calls
 * onNoInternet().
 */
public abstract class PermissionShareActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Set by the onboarding screen before super.onCreate.
     */
    public boolean isOnBoardingScreen;
    /**
     * Set by the home screen before super.onCreate.
     */
    public boolean isHomePage;

    /**
     * volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * A private lock object, not the activity itself, so other code that synchronizes on the
     * activity cannot block manager creation.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public PermissionShareActivity() {
        super();
        // Injection runs once a context is available, so it happens before subclass onCreate code.
        addOnContextAvailableListener(context -> injectIfNeeded());
    }

    public void injectIfNeeded() {
        // The flag is set before the component is fetched, so any later call, even a reentrant
        // one, does nothing.
        if (!injected) {
            injected = true;
            // If the generated component does not implement ActivityInjector, the cast throws
            // ClassCastException.
            ActivityInjector injector = (ActivityInjector) generatedComponent();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked first read skips the lock after creation. The second read inside the lock
        // stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's own factory, so Hilt view models come from Hilt and all others fall
        // back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first. ComponentActivity dispatches context-available there, so
        // injection has already happened when the holder is read.
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // Only applies when the application is itself a Hilt component manager. Otherwise the
        // holder stays null.
        if (application instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view model creation extras, from
            // which saved-state handles are built.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the Hilt branch. Cleared only after super.onDestroy has run.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public void onLoadStarted() {
        hideEmptyLayout();
    }

    public void onLoadFinished() {
        onNoInternet();
    }

    /**
     * Connected again; screens with an offline layout hide it.
     */
    public void hideEmptyLayout() {
    }

    /**
     * The connection is gone; screens tell the user.
     */
    public void onNoInternet() {
    }
}
