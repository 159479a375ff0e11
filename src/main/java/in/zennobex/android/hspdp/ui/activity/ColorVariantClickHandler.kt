package `in`.zennobex.android.hspdp.ui.activity

import `in`.zennobex.android.common.model.ColorVariant
import `in`.zennobex.android.hspdp.ui.adapter.ViewModelAdapter

internal class ColorVariantClickHandler(private val activity: ProductDetailActivity) :
  (ColorVariant) -> Unit {
  override fun invoke(item: ColorVariant) {
    val viewModel = activity.viewModel
    viewModel.isLoading = true
    // Drop every section except the view-model adapter until the new variant is loaded
    val adapters = activity.concatAdapter.adapters
    // Removal happens from a copy taken before the loop, so the view-model adapter stays and every
    // other section is rebuilt once the new variant loads.
    adapters
        .filter { it !is ViewModelAdapter }
        .forEach { activity.concatAdapter.removeAdapter(it) }
    activity.mBinding.imageCarousel.setSelectedItem(0)
    activity.mBinding.pdpContentRv.reset()

    // Tracking runs before the load request, with the selected variant's product id.
    viewModel.pdpAnalytics.trackNewColorSelected(item.productId)

    viewModel.loadProduct("${item.productId}")
  }
}
