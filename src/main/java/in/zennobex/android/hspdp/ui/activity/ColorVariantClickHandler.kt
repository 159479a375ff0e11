/*
 * Switches the product screen to a tapped color variant. It marks the view model as loading,
 * removes every concat section except the view-model adapter, and resets the image carousel and
 * content list to the top. It then records the selection and requests that variant's product,
 * passing its id as a string.
 */
package `in`.zennobex.android.hspdp.ui.activity

import `in`.zennobex.android.common.model.ColorVariant
import `in`.zennobex.android.hspdp.ui.adapter.ViewModelAdapter

internal class ColorVariantClickHandler(private val activity: ProductDetailActivity) :
  (ColorVariant) -> Unit {
  override fun invoke(item: ColorVariant) {
    val viewModel = activity.viewModel
    viewModel.setLoading(true)
    // Drop every section except the view-model adapter until the new variant is loaded
    val adapters = activity.concatAdapter.adapters
    // filter builds a separate list, so removeAdapter never changes the list being iterated.
    adapters
        .filter { it !is ViewModelAdapter }
        .forEach { activity.concatAdapter.removeAdapter(it) }
    activity.binding.imageCarousel.setSelectedItem(0)
    activity.binding.pdpContentRv.scrollToPosition(0)

    viewModel.pdpAnalytics.trackNewColorSelected(item.productId)

    viewModel.getProduct("${item.productId}")
  }
}
