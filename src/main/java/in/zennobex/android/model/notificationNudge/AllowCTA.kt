/*
 * Non-null title and type text for the allow action.
 */
package `in`.zennobex.android.model.notificationNudge

data class AllowCTA(
    val title: String,
    val type: String
)
