/*
 * Returns the stored timestamp cut to its first eight characters; null, empty or shorter values
 * come back unchanged.
 */
package in.zennobex.android.components.util;

import android.text.TextUtils;

import in.zennobex.android.common.util.AppPreferences;

public final class SessionIdUtil {

    public static String getShortSessionId() {

        final String sessionId = AppPreferences.INSTANCE.getTimeStamp();

        if (TextUtils.isEmpty(sessionId) || sessionId.length() <= 8) {
            return sessionId;
        }

        return sessionId.substring(0, 8);
    }
}
