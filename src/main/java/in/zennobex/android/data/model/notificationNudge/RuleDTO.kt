/*
 * Holds two nullable Int frequencies and a nullable Long target date.
 */
package `in`.zennobex.android.data.model.notificationNudge

data class RuleDTO(
    val deniedFrequency: Int?,
    val dismissedFrequency: Int?,
    val oneTimeTargetDate: Long?
)
