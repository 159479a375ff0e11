/*
 * Describes a banner by its MIME type and URL, both of which may be null.
 */
package `in`.zennobex.android.hsplp.data.model

data class TopBannerDTO(
    val mimeType: String?,
    val url: String?
)
