/*
 * Bundles a carousel product's display, price and tracking data; only wishList is a var, so it can
 * be replaced without copying the item.
 */
package `in`.zennobex.android.common.model.carousel

import `in`.zennobex.android.common.model.Media

data class ProductItem(
    val actionUri: String?,
    val collectionName: String?,
    val id: String?,
    var wishList: WishList?,
    val media: Media?,
    val price: Price?,
    val productName: String?,
    val trackingMeta: ProductItemTrackingMeta?
)
