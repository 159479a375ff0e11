/*
 * Builds one instance of the nested marker class when the outer class is initialized and keeps no
 * reference to it.
 */
package in.zennobex.android.core.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemoteConfigConstants {
    static {
        new RemoteConfigMarker(null);
    }

    public static final class RemoteConfigMarker {
        private RemoteConfigMarker() {
        }

        /**
         * The argument is ignored, and the static block passes null.
         */
        public RemoteConfigMarker(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
