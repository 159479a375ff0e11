/*
 * Holds a shipping fee's message, minimum, action and ToolTip together; any property may be null.
 */
package `in`.zennobex.android.hscart.data.model

import `in`.zennobex.android.hscart.domain.model.ToolTip

data class ShippingFeeInfoDto(
    val message: String?,
    val shippingMinimum: Int?,
    val actionLabel: String?,
    val action: String?,
    val toolTip: ToolTip?
)
