/*
 * Binds a row of three product cards from one page component. It reads the component's product
 * grid row once and applies that row's margins to the whole item. The row's layout setup goes to
 * the second and third cards. Each card is then bound through the inherited bind with its slot and
 * the extra data, and last the row is set on the binding.
 */
package `in`.zennobex.android.viewholders.homepage

import `in`.zennobex.android.analytics.HomeTrackAnalytics
import `in`.zennobex.android.databinding.ProductGridBinding
import `in`.zennobex.android.listener.HomepageItemListener
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.homepage.ExtraData
import `in`.zennobex.android.util.applyMargins

class ThreeItemProductGridViewHolder(
    private val binding: ProductGridBinding,
    listener: HomepageItemListener?,
    private val homeTrackAnalyticManager: HomeTrackAnalytics
) : ProductGridViewHolder(
    binding.root,
    listener,
    homeTrackAnalyticManager
) {
    fun bind(pageComponent: PageComponent, data: ExtraData?) {
        // The row object is read once and shared by the margin calls and the binding variable, so
        // all of them see the same values.
        val productRow = pageComponent.getProductGridRow()
        itemView.applyMargins(productRow.margins)
        // Only the second and third items get the row's layout setup; the first item keeps its
        // inflated layout.
        ProductGridViewHolder.applyMargins(productRow, binding.secondItem.productLayout)
        ProductGridViewHolder.applyMargins(productRow, binding.thirdItem.productLayout)
        // Item positions are 1-based and follow the on-screen order of the three items.
        bind(binding.firstItem, pageComponent, 1, data)
        bind(binding.secondItem, pageComponent, 2, data)
        bind(binding.thirdItem, pageComponent, 3, data)
        binding.productGridRow = productRow
        // Applies the bindings now, so a recycled row does not show the previous row's data for a
        // frame.
        binding.executePendingBindings()
    }
}
