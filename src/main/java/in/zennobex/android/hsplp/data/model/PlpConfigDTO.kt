/*
 * Page configuration that wraps one optional top banner description.
 */
package `in`.zennobex.android.hsplp.data.model

data class PlpConfigDTO(
    val topBanner: TopBannerDTO?
)
