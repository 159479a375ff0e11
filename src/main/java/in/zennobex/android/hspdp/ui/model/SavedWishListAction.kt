/*
 * Pairs a wish-list product item with its position in a list.
 */
package `in`.zennobex.android.hspdp.ui.model

import `in`.zennobex.android.common.model.carousel.ProductItem

data class SavedWishListAction(
    val position: Int,
    val productItem: ProductItem
)
