/*
 * Holds one cart line item with every field nullable, plus mutable UI state flags and helpers that
 * derive display values. The price helpers pass numbers through unboxOrZero, count a null quantity
 * as one, and format the result with formatIndianNumber.
 */
package `in`.zennobex.android.hscart.domain.model

import `in`.zennobex.android.common.helper.formatIndianNumber
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.domain.response.base.MessageBar2

/**
 * Being a data class, equals, hashCode and copy cover only constructor fields, so the three state
 * flags below are left out of comparisons and copies.
 */
data class CartProduct(
    val brandId: Int?,
    val hsBrandLabel: String?,
    val brandName: String?,
    var message: MessageBar2?,
    val categoryName: String?,
    val color: String?,
    val createdDate: String?,
    val crm_product_name: String?,
    val discount: String?,
    val fromAge: Int?,
    val gender: String?,
    val imgSrc: String?,
    val isSingleSize: Boolean?,
    val isSizeSoldOut: Boolean?,
    val isSoldOut: Boolean?,
    val orderPrice: Int?,
    val presaleWmsCode: String?,
    val price: Int?,
    val productId: Int?,
    val productName: String?,
    val productTileText: String?,
    var quantity: Int?,
    val regularPrice: Int?,
    val selectMaxValue: Int?,
    val shoppingCartItemId: Int?,
    val size: String?,
    val sku: String?,
    val higherSizeRecommend: String?,
    val slug: String?,
    val lowInventoryText: String?,
    val promoDiscountMessage: String?,
    val toAge: Int?,
    val subTotal: Double?, //sum of orderprice*quantities
    val deliveryDays: Int?,
    val category: String?,
    val subcategory: String?,
    val productType: String?,
    val subProductType: String?,
    val isPresale: Boolean?,
    val onSale: Boolean?,

    val visualCues: List<VisualCue>?,
    val retailTotal: Double?,
    val retailPrice: Double?,
    val priceAfterAllDiscount: Double?,
    val shortName: String?,
    val addFrom: String?,
    val flagForhigherSize: Boolean?,
    val discountPercentage: Int?,

    ){

    var loadingState : Int? = 0  // to keep track of the loading state of the quantity
    var itemState : Int? = 0 // to keep track of the state of the item - whether it is in cart or not
    var actionItemState : Int? = 0 // to keep track of the state of the action on the item


    /**
     * Example: selectMaxValue 1 and quantity 1 gives true, but quantity 2 gives false; any
     * selectMaxValue of 2 or more gives false.
     */
    fun getOneLeft() =  selectMaxValue.unboxOrZero()<2&&(quantity.unboxOrZero()<=selectMaxValue.unboxOrZero())
    /**
     * Example: price 499 and a null quantity gives 499, while quantity 0 gives 0.
     */
    fun getQuantityPriceStr() = (price.unboxOrZero() * (quantity ?: 1)).run { formatIndianNumber(this) }
    fun getQuantityRegularPriceStr() = (regularPrice.unboxOrZero() * (quantity ?: 1)).run { formatIndianNumber(this) }
    /**
     * A null flag counts as not sold out.
     */
    fun isCompletelySoldOut() = (isSizeSoldOut ?: false) or (isSoldOut ?: false)
    /**
     * Equal prices give false, so only a strictly higher regular price shows a discount.
     */
    fun isDiscountToBeShown() = regularPrice.unboxOrZero() > price.unboxOrZero()
}
