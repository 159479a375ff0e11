/*
 * Answers the POST_NOTIFICATIONS question from the SDK level alone (API 33 and above), and records
 * the nudge dismissal as a boolean preference.
 */
package `in`.zennobex.android.util

import android.os.Build

/**
 * Whether the platform has the runtime notification permission (POST_NOTIFICATIONS, Android 13 and
 * later). Screens use it to choose between asking for that permission and the older storage
 * permission.
 */
object NotificationPermissionUtil {

    fun isPostNotificationsSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Records that the user closed the home page's notification nudge.
     */
    @JvmStatic
    fun dismissNotificationNudge() {
        // apply() saves asynchronously and reports no failure.
        `in`.zennobex.android.db.AppPreferences.getEditor().putBoolean("notification_nudge_dismissed", true).apply()
    }
}
