/*
 * Carries optional attribution values; every property has a default, so callers set only the ones
 * they have.
 */
package `in`.zennobex.android.common.model

/**
 * Only sliceId is declared var, so it alone can be reassigned after construction; bannerName is
 * the one property that cannot be null.
 */
data class AttributionData(
    val funnel: String? = null,
    val funnelTile: String? = null,
    val funnelSection: String? = null,
    val funnelRow: Int? = null,
    val section: String? = null,
    val subsections: List<String>? = null,
    val plp: String? = null,
    val sortBar: String? = null,
    val sortBarGroup: String? = null,
    val sortBy: String? = null,
    var sliceId: String? = null,
    val cta: String? = null,
    val bannerName: String = "",
    val propertyType: String? = null,
    val attributeValue: String? = null,
    val searchKeyword: String? = null,
)
