/*
 * Non-null content: allow and deny actions, title, description and title image string.
 */
package `in`.zennobex.android.model.notificationNudge

data class Data(
    val allowCTA: AllowCTA,
    val denyCTA: DenyCTA,
    val description: String,
    val title: String,
    val titleImage: String
)
