/*
 * The view always receives the Cta. When the Cta is non-null, its margins, if any, become item
 * padding in dp, and a click listener is set. A click sends the tile-click analytics first, then
 * the OnCTAClick event if a listener exists.
 */
package `in`.zennobex.android.viewholders.homepage

import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.adapter.homepage.HomeEvent
import `in`.zennobex.android.analytics.HomeTrackAnalytics
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.databinding.CtaButtonBinding
import `in`.zennobex.android.listener.HomepageItemListener
import `in`.zennobex.android.model.homepage.Cta
import `in`.zennobex.android.model.homepage.ExtraData

/**
 * The call-to-action button under a product grid ("View all"); a tap is tracked and handed to the
 * page as an OnCTAClick event.
 */
class CtaButtonViewHolder(
    private val binding: CtaButtonBinding,
    private val adapterListener: HomepageItemListener?,
    private val homeTrackAnalyticManager: HomeTrackAnalytics
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(cta: Cta?, extraData: ExtraData?) {
        binding.root.setData(cta)
        cta ?: return
        cta.margins?.let {
            itemView.setPadding(
                ViewUtils.dpToPx(it.horizontal), ViewUtils.dpToPx(it.top),
                ViewUtils.dpToPx(it.horizontal), ViewUtils.dpToPx(it.bottom)
            )
        }
        binding.root.setButtonClickListener {
            val action = cta.action
            // bindingAdapterPosition is read at click time, so it reflects moves since binding,
            // and is -1 (NO_POSITION) once the item is gone.
            homeTrackAnalyticManager.sendTileClick(
                action?.type, action?.uri, action?.value, cta.title, "CTA_BUTTON",
                null, cta.productGridId, null, null, null, bindingAdapterPosition, null, null
            )
            adapterListener?.onHomepageItemClick(HomeEvent.OnCTAClick(cta, bindingAdapterPosition))
        }
    }
}
