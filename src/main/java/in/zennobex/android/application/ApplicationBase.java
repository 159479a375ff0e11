package in.zennobex.android.application;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt application base of HsApplication: its component manager builds ApplicationComponentImpl
 * on first use, and onCreate injects HsApplication before the code that follows the subclass's
 * super.onCreate() call runs.
 */
public abstract class ApplicationBase extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            AppComponentBuilder builder = new AppComponentBuilder(0);
            builder.applicationContextModule(new ApplicationContextModule(ApplicationBase.this));
            return builder.build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    /**
     * Runs once; the component sets every @Inject field of HsApplication.
     */
    protected void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((ApplicationInitializer) generatedComponent()).initialize((HsApplication) this);
        }
    }
}
