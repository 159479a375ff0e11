/*
 * Holds one listing's header data as an immutable-reference value object, grouping scheduling
 * dates, flags, tile layout, image sizes and tracking fields that other layers read without any
 * behaviour of its own.
 */
package `in`.zennobex.android.hsplp.domain.model.main

import `in`.zennobex.android.domain.model.tile.TileImage
import java.util.Date

/**
 * Every property is nullable and has no default, so each caller must pass all arguments, and
 * absent data arrives as null rather than as a fallback value. Being a data class, equality,
 * hashCode, toString and copy cover every constructor property, including the tileGrid list and
 * the two java.util.Date values, which are compared by content but remain mutable objects shared
 * with whoever built the instance.
 */
data class ListingHeader(
    val restTime: Long?,
    val id: Int?,
    val name: String?,
    val status: String?,
    val imageUrl: String?,
    val startDate: Date?,
    val endDate: Date?,

    val salePlanInventory: Boolean?,
    val description: String?,
    val bestSeller: Boolean?,
    val isSale: Boolean?,

    val isNew: Boolean?,
    val brandId: Int?,
    val isPopularBrand: Boolean?,
    val trackChildrenGroupSortAction: Boolean?,
    val showInBoutiqueSetting: Boolean?,
    val url: String?,
    val pageName: String?,
    val isImportant: Boolean?,
    val boutiqueFeature: String?,
    val tag: String?,
    val tagType: String?,
    val isRemind: Boolean?,
    val isTile: Int?,
    val showFeatureVideo: Boolean?,
    val tileAction: String?,
    val isUpcoming: Boolean?,
    val preOrder: Boolean?,
    val deliveryDays: Int?,
    val isVirtualLabelsBrandBoutique: Boolean?,
    val tileType: String?,
    val showTileName: Boolean?,
    val tileGrid: List<TileImage>?,

    val flexiImageUrl: String?,
    val flexiImageWidth: Int?,
    val flexiImageHeight: Int?,
    val showPadding: Boolean?,
    val region: String?,
    val percentOff: Double?,
    val startsAt: Int?,
    val underRupees: Int?,
    val customTilesId: Int?,
    val storePosition: Int?,
    val deviceFlexiWidth: Int?,
    val deviceFlexiHeight: Int?,
    val edd: String?,
    val bannerImageUrl: String?,
    val bannerImageHeight: Int?,
    val bannerImageWidth: Int?,
    val tagline: String?,
    val actionType: String?,
    val daysSinceBoutiqueStart: Int?,
    val saleType: String?,
    val itemBottomPadding: Int?,
    val itemImageSize: Int?,
    val squareImageUrl: String?,
    val squareImageHeight: Int?,
    val squareImageWidth: Int?,
    val priceDetail: String?,
    val collectionTagOnTop: Boolean?,
    val brandLogo: String?,
    val homepageImageUrl: String?,
    val homepageImageWidth: Int?,
    val homepageImageHeight: Int?,
    val pageId: Int?,

    val isDynamicCustomTile: Boolean?,
    val sectionTrackingName: String?,
    val useCase: String?
)
