/*
 * Non-null title and type text for the deny action, shaped like AllowCTA.
 */
package `in`.zennobex.android.model.notificationNudge

data class DenyCTA(
    val title: String,
    val type: String
)
