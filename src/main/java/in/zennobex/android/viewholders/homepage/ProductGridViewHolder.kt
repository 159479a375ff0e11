/*
 * Handles taps on the items of a product grid row. bind sets a click listener on the item
 * container that calls onItemClicked. onItemClicked fills in a missing slice position on the bound
 * item, records order attribution (on the home page) or order plus landing-page attribution
 * (elsewhere), and sends a tile-click event. It then forwards an OnProductClicked event to the
 * adapter listener. applyMargins sets an item view's left margin from the row's inner horizontal
 * margin.
 */
package `in`.zennobex.android.viewholders.homepage

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.adapter.homepage.HomeEvent
import `in`.zennobex.android.analytics.HomeTrackAnalytics
import `in`.zennobex.android.api.model.Margins
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.attribution.LPAttributionHelper
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.databinding.BaseFlexItemBinding
import `in`.zennobex.android.doorways.domain.model.old.Action
import `in`.zennobex.android.listener.HomepageItemListener
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.homepage.ExtraData
import `in`.zennobex.android.model.homepage.ProductGridRow
import `in`.zennobex.android.util.AppUtils

open class ProductGridViewHolder(
    view: View,
    private val adapterListener: HomepageItemListener?,
    private val homeTrackAnalyticManager: HomeTrackAnalytics,

    ) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is passed on each call and not stored. The click listener captures
     * pageComponent, itemPosition and extraData as they were at bind time.
     */
    fun bind(
        pGridBinding: BaseFlexItemBinding,
        pageComponent: PageComponent,
        itemPosition: Int,
        extraData: ExtraData?
    ) {
        pGridBinding.itemContainer.setOnClickListener {
            onItemClicked(
                this,
                pGridBinding,
                pageComponent,
                itemPosition,
                extraData
            )
        }
    }

    companion object {

        @JvmStatic
        fun onItemClicked(
            holder: ProductGridViewHolder,
            pGridBinding: BaseFlexItemBinding,
            pageComponent: PageComponent,
            itemPosition: Int,
            extraData: ExtraData?
        ) {
            val fptData = pGridBinding.componentItem
            // The row becomes 1-based through rowPosition + 1, while itemPosition is passed
            // unchanged.
            val bannerPos = AppUtils.getSlicePosition(pageComponent.productGridRow.rowPosition + 1, itemPosition)
            // The computed position is written only when the item has none, so a slice position
            // already on the item is kept. Attribution below still uses bannerPos.
            if (fptData?.slicePosition == null && fptData != null) {
                fptData.slicePosition = bannerPos
            }

            if (fptData != null) {
                // For item id 42 in a component at position 3, this gives "CT42" and "CT42-3".
                val funnelTracking = "CT" + fptData.id
                val tracking = funnelTracking + "-" + pageComponent.position

                // A null extraData takes the landing-page branch, so the funnel section and
                // landing-page fields are passed as null.
                if (extraData != null && extraData.fromHomePage) {
                    OrderAttributionHelper.getInstance().addAttributionData(
                        null,
                        funnelTracking,
                        pageComponent.position,
                        tracking,
                        null,
                        tracking,
                        null,
                        bannerPos,
                        "No",
                        pageComponent.productGridRow.name,
                        pageComponent.productGridRow.useCase
                    )
                } else {
                    OrderAttributionHelper.getInstance().addAttributionData(
                        null,
                        null,
                        0,
                        null,
                        null,
                        extraData?.funnelSection,
                        tracking,
                        null,
                        "No",
                        null,
                        null
                    )

                    LPAttributionHelper.addLPAttributionData(
                        bannerPos,
                        pageComponent.productGridRow.useCase,
                        pageComponent.productGridRow.name,
                        pageComponent.position.toString(),
                        funnelTracking,
                        extraData?.landingPageName,
                        extraData?.landingPageId
                    )
                }

                val action: Action? = fptData.action
                holder.homeTrackAnalyticManager.sendTileClick(
                    action?.type, action?.uri,
                    action?.value,
                    fptData.label1?.text,
                    pageComponent.productGridRow.type, null, fptData.id,
                    null, null, null,
                    pageComponent.position,
                    null, null
                )
            }

            // This runs even when componentItem is null. In that case attribution and the
            // tile-click event were skipped, and the event carries a null item.
            holder.adapterListener?.onHomepageItemClick(
                HomeEvent.OnProductClicked(
                    fptData,
                    holder.getBindingAdapterPosition()
                )
            )
        }

        @JvmStatic
        fun applyMargins(productGrid: ProductGridRow, flexBaseItemView: View) {
            val margins: Margins? = productGrid.margins
            // Null margins or a null inner margin give 0 dp.
            val margin: Int =
                ViewUtils.dpToPx(margins?.innerHorizontalMargin.unboxOrZero())

            // The view must already have MarginLayoutParams; otherwise this cast throws.
            val layoutParams =
                flexBaseItemView.layoutParams as ViewGroup.MarginLayoutParams
            // Only the left margin is set, and top, right and bottom are reset to 0.
            layoutParams.setMargins(margin, 0, 0, 0)
        }
    }
}
