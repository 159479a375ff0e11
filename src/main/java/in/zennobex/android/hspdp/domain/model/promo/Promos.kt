/*
 * Holds a nullable list of PromoData together with a PromoTrackingMeta, and either one may be
 * absent.
 */
package `in`.zennobex.android.hspdp.domain.model.promo

data class Promos(
    val `data`: List<PromoData>?,
    val trackingMeta: PromoTrackingMeta?
)
