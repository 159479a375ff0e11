package in.zennobex.android.application;

import injection.Provider;

/**
 * Creates a new UIThread on each get; InstanceHolder shares one factory instance lazily through
 * class loading.
 */
public final class UIThread_Factory implements Provider {
    @Override
    public Object get() {
        return new UIThread();
    }

    public static final class InstanceHolder {
        private static final UIThread_Factory INSTANCE = new UIThread_Factory();

        private InstanceHolder() {
        }

        public static UIThread_Factory getInstance() {
            return INSTANCE;
        }
    }
}
