/*
 * Static analytics helpers: the device id, read once when the class loads, and a "none"
 * placeholder for empty text values.
 */
package in.zennobex.android.analytics;

import in.zennobex.android.application.HsApplication;
import in.zennobex.android.common.util.StringUtils2;

public final class AnalyticsUtils {

    public static final String deviceId = HsApplication.getAndroidId();

    private AnalyticsUtils() {
        throw new UnsupportedOperationException("Cannot instantiate static holder.");
    }

    /**
     * Returns "none" when StringUtils2 reports the value empty.
     */
    public static String valueOrNone(String value) {
        return !StringUtils2.isNotEmpty(value) ? "none" : value;
    }

}
