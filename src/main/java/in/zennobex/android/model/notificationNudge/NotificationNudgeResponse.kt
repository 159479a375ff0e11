package `in`.zennobex.android.model.notificationNudge

/**
 * The single field is non-null, so a response always carries a nudge.
 */
data class NotificationNudgeResponse (
    val notificationNudge: NotificationNudge
)
