/*
 * Wraps one optional nudge, so callers must handle its absence.
 */
package `in`.zennobex.android.data.model.notificationNudge

data class NotificationNudgeResponseDTO(
    val notificationNudge: NotificationNudgeDTO?
)
