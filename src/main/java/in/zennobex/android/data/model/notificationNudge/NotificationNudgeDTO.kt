/*
 * Pairs the nudge's display data with its rule; either may be null.
 */
package `in`.zennobex.android.data.model.notificationNudge

data class NotificationNudgeDTO(
    val data: DataDTO?,
    val rule: RuleDTO?
)
