/*
 * Describes the listing top banner as a required media-type and url string pair.
 */
package `in`.zennobex.android.hsplp.domain.model.main

data class TopBanner(
    val mimeType: String,
    val url: String
)
