/*
 * Groups an order's payable amount, section texts and pricing rows into one value; every property
 * is nullable, so readers must handle absence.
 */
package `in`.zennobex.android.hscart.data.model

@Suppress("LongParameterList")
data class OrderSummaryDto(
    val payableAmount: Long?,
    val sectionTitle: String?,
    val subText: String?,
    val pricingData: List<PricingDataDto>?,
    val totalOrderAmount: PricingDataDto?,
    val payAmount: PricingDataDto?,
    val creditsAmount: PricingDataDto?,
)
