/*
 * Wishlist request payload with product id, price, attribution and an optional sku. Price and sku
 * stay mutable after construction.
 */
package `in`.zennobex.android.wishlist.data.model

import `in`.zennobex.android.common.model.AttributionData
import `in`.zennobex.android.domain.response.base.BaseResponse

data class WishListRequest(
    val productId: String?,
    var price: Int?,
    val attribution: AttributionData?,
    var sku: String? = null
) : BaseResponse() {

}
