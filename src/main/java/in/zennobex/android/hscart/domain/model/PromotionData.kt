/*
 * Pairs a section title with an optional list of order promo codes.
 */
package `in`.zennobex.android.hscart.domain.model

import `in`.zennobex.android.hscart.data.model.OrderPromoCode

data class PromotionData(
    val sectionTitle: String,
    val orderPromocodes: List<OrderPromoCode>?
)
