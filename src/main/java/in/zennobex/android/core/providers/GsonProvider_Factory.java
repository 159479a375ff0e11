/*
 * Dagger factory whose get builds a new GsonProvider on every call, while the nested
 * InstanceHolder keeps one factory instance that create hands out.
 */
package in.zennobex.android.core.providers;


public final class GsonProvider_Factory implements dagger.internal.Factory {

    @Override
    public Object get() {
        return new GsonProvider();
    }

    public static final class InstanceHolder {
        private static final GsonProvider_Factory INSTANCE = new GsonProvider_Factory();

        private InstanceHolder() {
        }

        public static GsonProvider_Factory create() {
            return INSTANCE;
        }
    }
}
