/*
 * Holds one promo entry built from Action, Callout and PromoFeatures, and any part of it,
 * including the id, may be null.
 */
package `in`.zennobex.android.hspdp.domain.model.promo

data class PromoData(
    val action: Action?,
    val callout: Callout?,
    val description: String?,
    val features: PromoFeatures?,
    val header: String?,
    val icon: String?,
    val id: Int?,
    val promoCode: String?
)
