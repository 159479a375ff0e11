/*
 * Holds the optional limits for a nudge: three frequency values and a one-time target date kept as
 * a Long, each null when absent.
 */
package `in`.zennobex.android.notificationnudge.model

data class Rule(
    val deniedFrequency: Int? = null,
    val dismissedFrequency: Int? = null,
    val oneTimeTargetDate: Long? = null,
    val showNudgeFrequency: Int? = null
) {
    override fun toString(): String {
        return "Rule(" +
                "deniedFrequency=$deniedFrequency, " +
                "dismissedFrequency=$dismissedFrequency, " +
                "oneTimeTargetDate=$oneTimeTargetDate, " +
                "showNudgeFrequency=$showNudgeFrequency" +
                ")"
    }
}
