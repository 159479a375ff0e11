/*
 * Groups a nudge's text, image string and its two actions; every field is nullable.
 */
package `in`.zennobex.android.data.model.notificationNudge

data class DataDTO(
    val allowCTA: AllowCTADTO?,
    val denyCTA: DenyCTADTO?,
    val description: String?,
    val title: String?,
    val titleImage: String?
)
