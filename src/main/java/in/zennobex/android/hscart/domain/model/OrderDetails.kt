/*
 * Holds nullable order counts and amounts, and exposes payAmount as formatted text.
 */
package `in`.zennobex.android.hscart.domain.model

import `in`.zennobex.android.common.helper.formatIndianNumber

data class OrderDetails(
    val itemCount: Int?,
    val payAmount: Int?,
    val productAmount: Int?,
    val totalAmount: Int?,
    val totalCredit: Int?,
    val discountPercentage: Double?,
    val discount: Double?,
    val shipping: Int?
) {
    /**
     * No backing field, so payAmount is re-formatted on every read.
     */
    val payAmountStr: String
        get() = formatIndianNumber(payAmount)
}
