/*
 * Gives a Hilt activity its component on demand: generatedComponent builds the
 * ActivityComponentManager on the first call and reuses it afterwards, and the default view model
 * factory is wrapped by Hilt's activity factory.
 */
package in.zennobex.android.activity.base;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the listing screens' activity.ProductListPageBaseActivity: owns the activity component manager;
 * the subclass says in inject() what the component injects.
 */
public abstract class ActionBarAutoHideActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile makes a manager built under the lock visible to other threads that read it outside
     * the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    public abstract void inject();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock, so two threads racing here create only one
                // manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
