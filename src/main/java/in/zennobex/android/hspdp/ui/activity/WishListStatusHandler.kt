/*
 * Stores a wish-list result on the product and pushes its status to the view model, treating null
 * as false. It tracks an add-to-wishlist event only when the status is true.
 */
package `in`.zennobex.android.hspdp.ui.activity

import `in`.zennobex.android.common.model.carousel.WishList
import `in`.zennobex.android.hspdp.domain.model.productdetail.Product

internal class WishListStatusHandler(
  private val product: Product,
  private val activity: ProductDetailActivity
) : (WishList) -> Unit {
  override fun invoke(wishList: WishList) {
    product.wishList = wishList
    activity.viewModel.setWishListed(wishList.status ?: false)

    wishList.status?.let {
      if (it) {
        activity.viewModel.pdpAnalytics.trackAddProductToWishList()
      }
    }
  }
}
