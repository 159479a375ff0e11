package `in`.zennobex.android.viewholders.homepage

import `in`.zennobex.android.analytics.HomeTrackAnalytics
import `in`.zennobex.android.databinding.ProductGridBinding
import `in`.zennobex.android.listener.HomepageItemListener
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.homepage.ExtraData
import `in`.zennobex.android.util.applyMargins

class ProductGridViewHolder2(
    private val binding: ProductGridBinding,
    listener: HomepageItemListener?,
    private val homeTrackAnalyticManager: HomeTrackAnalytics
) : ProductGridViewHolder(
    binding.root,
    listener,
    homeTrackAnalyticManager
) {
    fun bind(pageComponent: PageComponent, data: ExtraData?) {
        val productRow = pageComponent.getProductGridRow()
        applyMargins(itemView, productRow.margins)
        // Only the second and third items get the row's layout setup; the first item keeps its
        // inflated layout.
        ProductGridViewHolder.setupProductLayout(productRow, binding.secondItem.productLayout)
        ProductGridViewHolder.setupProductLayout(productRow, binding.thirdItem.productLayout)
        // Item positions are 1-based and follow the on-screen order of the three items.
        bindItem(binding.firstItem, pageComponent, 1, data)
        bindItem(binding.secondItem, pageComponent, 2, data)
        bindItem(binding.thirdItem, pageComponent, 3, data)
        binding.productGridRow = productRow
        // Applies the bindings now, so a recycled row does not show the previous row's data for a
        // frame.
        binding.executePendingBindings()
    }
}
