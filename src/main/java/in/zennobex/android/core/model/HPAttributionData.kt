/*
 * Holds five nullable strings as one immutable value, compared and hashed by their content.
 */
package `in`.zennobex.android.core.model

data class HPAttributionData(
    val bannerName: String?,
    val funnelTile: String?,
    val funnelRow: String?,
    val propertyType: String?,
    val sliceId: String?
)
