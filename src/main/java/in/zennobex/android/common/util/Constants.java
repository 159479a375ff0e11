package in.zennobex.android.common.util;

import org.jetbrains.annotations.NotNull;

/**
 * Holds shared constants and marker instances; it is never instantiated.
 */
public final class Constants {

    public static final int ZERO = 0;

    /** Result an address or login screen returns when its whole flow should close (above Activity.RESULT_FIRST_USER). */
    public static final int RESULT_EXIT = 2;

    /** Links the push SDK may open in the app: the web host without "www.". */
    public static final String BASE_DEEPLINK_URL = "https://shop.example/";

    private Constants() {}

    public static final class EmptyValue {
        @NotNull
        public static final EmptyValue INSTANCE = new EmptyValue();

        private EmptyValue() {
        }
    }

    public static final class DefaultValue {
        @NotNull
        public static final DefaultValue INSTANCE = new DefaultValue();

        private DefaultValue() {
        }
    }
}
