/*
 * List item that wraps one notification nudge for display.
 */
package `in`.zennobex.android.hsplp.domain.model.main

import `in`.zennobex.android.notificationnudge.model.NotificationNudge

data class ListItemNotificationNudge(
        val nudge: NotificationNudge
): ListItem()
