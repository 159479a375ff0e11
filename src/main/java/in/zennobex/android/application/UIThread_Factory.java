/*
 * Dagger factory that returns a new UIThread on every get call; the holder class keeps the single
 * shared factory instance.
 */
package in.zennobex.android.application;

import dagger.internal.Factory;

public final class UIThread_Factory implements Factory {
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
