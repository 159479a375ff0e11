/*
 * Describes one priced row with display texts and an optional PricingToolTip; OrderSummaryDto
 * reuses it for both its list and totals.
 */
package `in`.zennobex.android.hscart.data.model

import `in`.zennobex.android.hscheckout.data.model.PricingToolTip

@Suppress("LongParameterList")
data class PricingDataDto(
    val priceColorType: String?,
    val priceType: String?,
    val subText: String?,
    val value: String?,
    val actionTextToolTip: String?,
    val toolTip: PricingToolTip?,
)
