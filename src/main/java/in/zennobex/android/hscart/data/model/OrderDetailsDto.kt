/*
 * Holds order amounts as nullable Ints, while discountPercentage and discount are nullable
 * Doubles.
 */
package `in`.zennobex.android.hscart.data.model

data class OrderDetailsDto(
    val itemCount: Int?,
    val payAmount: Int?,
    val productAmount: Int?,
    val totalAmount: Int?,
    val totalCredit: Int?,
    val discountPercentage: Double?,
    val discount:Double?,
    val shipping: Int?
)
