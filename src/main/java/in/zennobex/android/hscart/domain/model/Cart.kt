/*
 * Holds one cart snapshot as a BaseResponse: items, order summary, promotions, credits, shipping
 * fee, delivery pincode, tracking data and several flow flags, with every field except fetchTime
 * nullable.
 */
package `in`.zennobex.android.hscart.domain.model

import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hscheckout.data.model.OrderSummary2

/**
 * fetchTime defaults to System.currentTimeMillis() at construction, and data-class equality
 * compares it too, so two otherwise identical carts made at different milliseconds are not equal.
 */
data class Cart(
    val isCartEmpty: Boolean?,
    val orderSummary: OrderSummary2?,
    val creditPromotionData: CreditPromotionData?,
    val promotionData: PromotionData?,
    val orderDetails: OrderDetails?,
    val shippingFeeInfo: ShippingFeeInfo?,
    val cartItems: List<CartProduct>?,
    val isCartItemExistInTemp: Boolean?,
    val trackingData: CartTrackingData?,
    val deliveryPincode: DeliveryPincode?,
    val extraHeight: Int?,
    val transformation: String?,
    val isNewGC: Boolean?,
    val isOldPromoFlow: Boolean?,
    val showWishlistFlow: Boolean?,
    val checkoutMethod: String?,
    val hasAddress: Boolean?,
    val fetchTime: Long = System.currentTimeMillis()
) : BaseResponse()
