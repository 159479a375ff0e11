/*
 * Response carrying a nullable wishlistItemId on top of BaseResponse.
 */
package `in`.zennobex.android.wishlist.data.model

import `in`.zennobex.android.domain.response.base.BaseResponse

data class WishListResponse(
    val wishlistItemId: String?,
) : BaseResponse()
