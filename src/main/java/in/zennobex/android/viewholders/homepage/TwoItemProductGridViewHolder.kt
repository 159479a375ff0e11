/*
 * Binds one homepage row of two products: it takes the row's grid settings from the page
 * component, applies the row margins to the whole item, then fills each product slot through the
 * inherited per-item bind with positions 1 and 2.
 */
package `in`.zennobex.android.viewholders.homepage

import `in`.zennobex.android.analytics.HomeTrackAnalytics
import `in`.zennobex.android.databinding.TwoItemProductGridBinding
import `in`.zennobex.android.listener.HomepageItemListener
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.homepage.ExtraData
import `in`.zennobex.android.util.applyMargins

class TwoItemProductGridViewHolder(
    private val binding: TwoItemProductGridBinding,
    listener: HomepageItemListener?,
    private val homeTrackAnalyticManager: HomeTrackAnalytics
) : ProductGridViewHolder(
    binding.root,
    listener,
    homeTrackAnalyticManager
) {
    fun bind(pageComponent: PageComponent, data: ExtraData?) {
        val productRow = pageComponent.getProductGridRow()
        itemView.applyMargins(productRow.margins)
        ProductGridViewHolder.applyMargins(productRow, binding.secondItem.productLayout)
        bind(binding.firstItem, pageComponent, 1, data)
        bind(binding.secondItem, pageComponent, 2, data)
        binding.productRow = productRow
        // Applies the bound row at once instead of on the next frame, so a recycled holder shows
        // the new values before layout.
        binding.executePendingBindings()
    }
}
