/*
 * Holds a title and type for the deny action, the same shape as AllowCTADTO.
 */
package `in`.zennobex.android.data.model.notificationNudge

data class DenyCTADTO(
    val title: String?,
    val type: String?
)
