/*
 * Holds two nullable counts, stored without any check between them.
 */
package `in`.zennobex.android.hspdp.domain.model.promo

data class PromoTrackingMeta(
    val applicableCount: Int?,
    val totalPromoCount: Int?
)
