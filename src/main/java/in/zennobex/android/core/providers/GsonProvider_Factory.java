package in.zennobex.android.core.providers;

import xi.d_2;

public final class GsonProvider_Factory implements d_2 {

    @Override
    public Object get() {
        return new GsonProvider();
    }

    public static final class InstanceHolder {
        private static final GsonProvider_Factory INSTANCE = new GsonProvider_Factory();

        private InstanceHolder() {
        }

        /**
         * Always returns the single shared factory.
         */
        public static GsonProvider_Factory create() {
            return INSTANCE;
        }
    }
}
