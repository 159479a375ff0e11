/*
 * Holds two nullable flags, so each one may be true, false or null.
 */
package `in`.zennobex.android.hspdp.domain.model.promo

data class PromoFeatures(
    val copyCoupon: Boolean?,
    val displayCoupon: Boolean?
)
