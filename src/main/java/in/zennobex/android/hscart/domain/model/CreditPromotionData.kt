/*
 * Groups a section title, order promo codes and user credits; only the promo code list is
 * non-null, while the title and credits may be null.
 */
package `in`.zennobex.android.hscart.domain.model

import `in`.zennobex.android.hscart.data.model.OrderPromoCode
import `in`.zennobex.android.hscheckout.data.model.UserCredits

data class CreditPromotionData(
    val sectionTitle: String?,
    val orderPromocodes: List<OrderPromoCode>,
    val userCredits: List<UserCredits>?
)
