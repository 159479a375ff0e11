/*
 * Wraps a single non-null NotificationNudge from the notificationnudge model package.
 */
package `in`.zennobex.android.model.notificationNudge

import `in`.zennobex.android.notificationnudge.model.NotificationNudge

data class NotificationNudgeResponse (
    val notificationNudge: NotificationNudge
)
