/*
 * Holds one promo code's amount, percentage and status flags as one immutable value with no
 * behaviour of its own.
 */
package `in`.zennobex.android.hscart.data.model

data class OrderPromoCode(
    val id: Int?,
    val code: String?,
    val discount: Int?,
    val autoApplied: Boolean?,
    val stackableWithWC: Boolean?,
    val discountPercentage: Int?,
    val forceRemove: Boolean?,
    val applied: Boolean?,
    val isExpired: Boolean?,
    val isMerchRule: Boolean?,
)
