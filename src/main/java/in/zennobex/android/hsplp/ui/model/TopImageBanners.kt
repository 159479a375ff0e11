package `in`.zennobex.android.hsplp.ui.model

import `in`.zennobex.android.hsplp.domain.model.main.ListingHeader
import `in`.zennobex.android.hsplp.domain.model.main.TopBanner

/**
 * [ListingHeader] is SPB banner to be shown at the top of the page
 * [TopBanner] is Top banner to be shown at the top of the page
 */
data class TopImageBanners(
    val salePlanBanner: ListingHeader? = null,
    val plpBanner: TopBanner? = null,
)
