/*
 * Holds one record's values as constructor properties with no logic of its own. Every property is
 * nullable, so any reader must handle null for each field. Two types from other packages appear as
 * fields: a message bar object and a list of visual cues.
 */
package `in`.zennobex.android.hscart.data.model

import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.hscart.domain.model.VisualCue

/**
 * As a data class, equals, hashCode, toString and copy cover all these properties. Only message
 * and quantity are var, so changing either alters equality and hash, and an instance must not be
 * changed that way while it sits in a hash-based set or map.
 */
data class CartProductDto(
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
    val subTotal: Double?,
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
    val discountPercentage: Int?
    )
