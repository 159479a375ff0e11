/*
 * Holds the cart response with every field nullable, so callers must handle a missing value for
 * each one.
 */
package `in`.zennobex.android.hscart.data.model

import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hscart.domain.model.CartTrackingData
import `in`.zennobex.android.hscart.domain.model.CreditPromotionData
import `in`.zennobex.android.hscart.domain.model.DeliveryPincode
import `in`.zennobex.android.hscart.domain.model.PromotionData

/**
 * Extends BaseResponse and combines nested DTOs (order summary, order details, shipping fee, cart
 * items) with domain types such as PromotionData, CartTrackingData and DeliveryPincode. One
 * instance carries the cart's items, amounts, promotions and flags together.
 */
data class CartDto(
    val isCartEmpty:Boolean?,
    val orderSummary:OrderSummaryDto?,
    val creditPromotionData: CreditPromotionData?,
    val promotionData: PromotionData?,
    val orderDetails: OrderDetailsDto?,
    val shippingFeeInfo:ShippingFeeInfoDto?,
    val cartItems:List<CartProductDto>?,
    val isCartItemExistInTemp:Boolean?,
    val trackingData: CartTrackingData?,
    val deliveryPincode:DeliveryPincode?,
    val extraHeight:Int?,
    val transformation:String?,
    val isNewGC:Boolean?,
    val isOldPromoFlow:Boolean?,
    val showWishlistFlow:Boolean?,
    val checkoutMethod:String?,
    val hasAddress:Boolean?,
):BaseResponse()
