/*
 * Holds one product's detail data as a parcelable value, so it can travel between Android
 * components in a Bundle or Intent; every field is nullable, and the var fields can be reassigned
 * after construction.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcelable
import `in`.zennobex.android.common.model.Media
import `in`.zennobex.android.common.model.carousel.Price
import `in`.zennobex.android.common.model.carousel.WishList
import `in`.zennobex.android.domain.model.ColorVariants
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so each nested type must
 * itself be parcelable or compilation fails.
 */
@Parcelize
data class Product(

    val collectionName: String?,

    val details: List<Detail>?,

    var eddInfo: EddInfo?,

    val hasSizeChart: Boolean?,

    val id: String?,

    var isEddDifferentForSKUs: Boolean?,

    var isReturnInfoDifferentForSKUs: Boolean?,

    var isServiceable: Boolean?,

    var wishList: WishList?,

    val media: List<Media>?,

    val price: Price?,

    val productName: String?,

    var pinCode: String?,

    var serviceGuarantee: List<ServiceGuarantee>?,

    var skus: List<Sku>?,

    val soldOut: Boolean?,

    val trackingMeta: ProductTrackingMeta?,

    var visualCues: List<VisualCue>?,

    val visualProductInfo: VisualProductInfo?,

    val colorVariants: ColorVariants?

) : Parcelable
