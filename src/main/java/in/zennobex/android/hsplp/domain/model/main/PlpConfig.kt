/*
 * Wraps listing page configuration, which here holds only a required top banner.
 */
package `in`.zennobex.android.hsplp.domain.model.main

data class PlpConfig(
    val topBanner: TopBanner
)
