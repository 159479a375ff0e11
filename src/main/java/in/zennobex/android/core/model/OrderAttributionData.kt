/*
 * Holds fourteen nullable values as one immutable value, compared by content.
 */
package `in`.zennobex.android.core.model

data class OrderAttributionData(
    val funnel: String?,
    val funnelTile: String?,
    val funnelSection: String?,
    val funnelRow: Int?,
    val section: String?,
    val subsections: List<String>?,
    val plp: String?,
    val sortBar: String?,
    val sortBarGroup: String?,
    val sortBy: String?,
    val sliceId: String?,
    val cta: String?,
    val propertyType: String?,
    val bannerName: String?
)
