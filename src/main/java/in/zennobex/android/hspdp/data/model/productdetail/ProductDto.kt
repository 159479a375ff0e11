/*
 * Holds a product's detail data in one record whose constructor properties are all nullable, so an
 * absent value stays null instead of failing construction. Per-size entries nest as SkuDto records
 * in skus.
 */
package `in`.zennobex.android.hspdp.data.model.productdetail

import `in`.zennobex.android.common.model.Media
import `in`.zennobex.android.common.model.carousel.Price
import `in`.zennobex.android.common.model.carousel.WishList
import `in`.zennobex.android.hspdp.domain.model.productdetail.Detail
import `in`.zennobex.android.hspdp.domain.model.productdetail.EddInfo
import `in`.zennobex.android.hspdp.domain.model.productdetail.ProductTrackingMeta
import `in`.zennobex.android.hspdp.domain.model.productdetail.ServiceGuarantee
import `in`.zennobex.android.hspdp.domain.model.productdetail.VisualCue
import `in`.zennobex.android.hspdp.domain.model.productdetail.VisualProductInfo

/**
 * pinCode is the only var, so it can be reassigned after construction, and because it is a
 * constructor property, reassigning it changes equals and hashCode.
 */
data class ProductDto(
    val collectionName: String?,
    val details: List<Detail>?,
    val eddInfo: EddInfo?,
    val hasSizeChart: Boolean?,
    val id: String?,
    val isEddDifferentForSKUs: Boolean?,
    val isReturnInfoDifferentForSKUs: Boolean?,
    val isServiceable: Boolean?,
    val wishList: WishList?,
    val media: List<Media>?,
    val price: Price?,
    val productName: String?,
    var pinCode: String?,
    val serviceGuarantee: List<ServiceGuarantee>?,
    val skus: List<SkuDto>?,
    val soldOut: Boolean?,
    val trackingMeta: ProductTrackingMeta?,
    val visualCues: List<VisualCue>?,
    val visualProductInfo: VisualProductInfo?,
    val colorVariants: ColorVariantsDto?
)
