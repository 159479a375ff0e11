/*
 * Returns the activity view model's current product detail each time it is invoked; the result may
 * be null.
 */
package `in`.zennobex.android.hspdp.ui.activity

import `in`.zennobex.android.hspdp.domain.model.productdetail.Product

internal class ProductSupplier(private val activity: ProductDetailActivity) : () -> Product? {
  override fun invoke(): Product? {
    return activity.viewModel.productDetail.value
  }
}
