package in.zennobex.android.core.util;

import ks.e_2;

public final class RemoteConfigConstants {
    static {
        // The marker is created once at class load and then discarded.
        new RemoteConfigMarker(null);
    }

    public static final class RemoteConfigMarker {
        private RemoteConfigMarker() {
        }

        public RemoteConfigMarker(e_2 constructorMarker) {
            this();
        }
    }

}
