/*
 * Two-argument function object that a list can hold as its click callback; each call reaches
 * ProductDetailActivity.onWishListItemClicked with the same position and item.
 */
package `in`.zennobex.android.hspdp.ui.activity

import `in`.zennobex.android.common.model.carousel.ProductItem

/**
 * Forwards a product item click to the activity.
 */
class WishListClickLambda(
    private val activity: ProductDetailActivity,
) : (Int, ProductItem) -> Unit {
    override fun invoke(position: Int, item: ProductItem) {
        // Passes the adapter position and item through to the activity unchanged.
        activity.onWishListItemClicked(position, item)
    }
}
