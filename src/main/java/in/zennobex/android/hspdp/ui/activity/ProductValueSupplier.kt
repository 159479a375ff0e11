/*
 * Reads the activity view model's current product detail on each call and returns it, which may be
 * null.
 */
package `in`.zennobex.android.hspdp.ui.activity

import `in`.zennobex.android.hspdp.domain.model.productdetail.Product

internal class ProductValueSupplier(private val activity: ProductDetailActivity) :
  () -> Product? {
  override fun invoke(): Product? {
    return activity.viewModel.productDetail.value
  }
}
