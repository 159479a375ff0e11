/*
 * Wraps promo items with their counts, copying constructor arguments into properties in init, plus
 * an optional promo code set afterwards.
 */
package `in`.zennobex.android.domain.response.promos

import `in`.zennobex.android.domain.response.base.BaseResponse
import java.io.Serializable

class PromoListResponse(
    totalPromoCount: Int,
    applicableCount: Int,
    promosList: List<PromoItemResponse>) : BaseResponse(), Serializable {

    /**
     * Declared nullable but always assigned in init, and private with no getter.
     */
    private var totalPromoCount: Int? = null

    val applicableCount: Int
    val promoItems: List<PromoItemResponse>

    /**
     * Not a constructor argument, so it stays null until a caller assigns it.
     */
    var fromPromoCode: String? = null


    init {
        this.totalPromoCount = totalPromoCount
        this.applicableCount = applicableCount
        promoItems = promosList
    }
}
