/*
 * Groups a nullable shipping-fee message, minimum, action fields and an optional ToolTip.
 */
package `in`.zennobex.android.hscart.domain.model

data class ShippingFeeInfo(
    val message: String?,
    val shippingMinimum: Int?,
    val action: String?,
    val actionLabel: String?,
    val toolTip: ToolTip?
)
