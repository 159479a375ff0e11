/*
 * Keeps one process-wide nudge list, which can be replaced at any time, and returns the first
 * nudge whose screen matches, or null before any list is set.
 */
package `in`.zennobex.android.notificationnudge

import `in`.zennobex.android.notificationnudge.model.NotificationNudge

object NotificationNudgeRegistry {
    private var notificationNudges: List<NotificationNudge>? = null

    fun findNudgeByScreen(screen: String): NotificationNudge? {
       return notificationNudges?.firstOrNull { it.screen == screen }
    }

    fun setNotificationNudges(notificationNudges: List<NotificationNudge>) {
        this.notificationNudges = notificationNudges
    }
}
