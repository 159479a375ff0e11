/*
 * Holds a title and type for the allow action; both may be null.
 */
package `in`.zennobex.android.data.model.notificationNudge

data class AllowCTADTO(
    val title: String?,
    val type: String?
)
