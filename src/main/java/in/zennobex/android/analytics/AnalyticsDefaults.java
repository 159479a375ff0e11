package in.zennobex.android.analytics;

import in.zennobex.android.application.HsApplication;
import in.zennobex.android.common.util.StringUtils2;

public final class AnalyticsDefaults {

    /**
     * Read once when the class is initialised, so later changes to the application's default are
     * not seen here.
     */
    public static final String defaultAnalyticsValue = HsApplication.getAnalyticsDefaultValue();

    public static final class Universal {

    }

    public static final class FromScreens {

    }

    public static final class FromLocations {
    }

    public static final class ClickType {
    }

    public static final class QueryCorrection {
    }

    /**
     * Replaces a value that fails the check by "none".
     *
     * @param value any value
     * @return value if it passes the check, "none" otherwise
     */
    public static String valueOrNone(String value) {
        // Whatever StringUtils2.isNotEmpty rejects is reported as the literal "none" rather
        // than passed through.
        if (!StringUtils2.isNotEmpty(value)) {
            return "none";
        }
        return value;
    }

    /**
     * Private constructor.
     */
    private AnalyticsDefaults() {
        // Throwing here also stops instantiation through reflection, not just from outside the
        // class.
        throw new UnsupportedOperationException("Cannot instantiate static holder.");
    }

}
