/*
 * Applies a wish-list result to one product card. It stores the result on the captured item and
 * refreshes that position, and does nothing while the activity has no product list adapter.
 */
package `in`.zennobex.android.hspdp.ui.activity

import `in`.zennobex.android.common.model.carousel.ProductItem
import `in`.zennobex.android.common.model.carousel.WishList

internal class WishListItemUpdater(
  private val activity: ProductDetailActivity,
  private val position: Int,
  private val productItem: ProductItem
) : (WishList) -> Unit {
  override fun invoke(wishList: WishList) {
    activity.productListAdapter?.run {
      productItem.wishList = wishList
      notifyItemChanged(position)
    }
  }
}
