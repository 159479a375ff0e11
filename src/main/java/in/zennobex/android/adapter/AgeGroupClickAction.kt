package `in`.zennobex.android.adapter

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.api.model.DepartmentData
import `in`.zennobex.android.common.model.ColorVariant
import `in`.zennobex.android.common.model.FloatingFilterTile
import `in`.zennobex.android.components.floatingFilters.FloatingFilterAdapter
import `in`.zennobex.android.components.observers.CommonEvents
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.domain.model.department.ShopByAgeSection
import `in`.zennobex.android.hscart.ui.adapter.PricingAdapter
import `in`.zennobex.android.hscheckout.data.model.PricingData
import `in`.zennobex.android.hspdp.domain.model.productdetail.Banner
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import `in`.zennobex.android.hspdp.ui.activity.ProductDetailActivity
import `in`.zennobex.android.model.AgeGroup
import `in`.zennobex.android.plpfilters.domain.model.PlpTopFilter
import `in`.zennobex.android.ui.department.ShopByAgeAdapter
import `in`.zennobex.android.ui.legal.LegalFragment
import `in`.zennobex.android.ui.orders.listing.OrdersListingFragment
import `in`.zennobex.android.viewholders.homepage.AgeGroupViewHolder

/**
 * One click listener for many screens: kind picks the branch, and target and payload must have the
 * types that branch casts to, or onClick throws ClassCastException.
 */
class AgeGroupClickAction(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = target as DepartmentAdapter
                val data = payload as DepartmentData
                adapter.getDepartmentItemClicked()?.invoke(data.id, data.label.h1)
            }
            1 -> {
                val adapter = target as ReturnRefundAdapter
                adapter.switchAddAccountToBank()
                adapter.selectZennobexCreditRow(payload as RecyclerView.ViewHolder)
            }
            2 -> {
                val adapter = target as FloatingFilterAdapter
                val filter = payload as FloatingFilterTile
                adapter.getOnFloatingFilterListener()?.onFilterSelected(
                    filter.name,
                    filter.param,
                    filter.id
                )
            }
            3 -> {
                val adapter = target as PricingAdapter
                val data = payload as PricingData
                adapter.getToolTipListener().invoke(data.getToolTip())
            }
            // Banners without an actionUri ignore the tap; the event is sent with an empty tab
            // name.
            4 -> {
                val activity = target as ProductDetailActivity
                val banner = payload as Banner
                val actionUri = banner.actionUri
                if (actionUri != null) {
                    CommonEvents.sendTileAction(
                        commonEvents = EventHub.getCommonEvents(),
                        coroutineScope = activity.lifecycleScope,
                        context = activity,
                        uri = actionUri,
                        tabName = "",
                        screenName = "Product details",
                    )
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST") val listener = target as (ColorVariant) -> Unit
                listener.invoke(payload as ColorVariant)
            }
            // Runs the action only when enable is exactly true; null counts as disabled.
            6 -> {
                val sku = target as Sku
                if (sku.enable == true) {
                    @Suppress("UNCHECKED_CAST") val action = payload as () -> Unit
                    action.invoke()
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST") val listener = target as (PlpTopFilter) -> Unit
                listener.invoke(payload as PlpTopFilter)
            }
            8 -> {
                val adapter = target as ShopByAgeAdapter
                val section = payload as ShopByAgeSection
                adapter.getAgeClicked()?.invoke(section)
            }
            9 -> {
                val fragment = target as LegalFragment
                val pageId = payload as String
                fragment.getItemClickListener()?.invoke(pageId)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST") val params = payload as LinkedHashMap<String, Any>
                OrdersListingFragment.trackNotificationRejected(target as OrdersListingFragment, params)
            }
            else -> {
                val holder = target as AgeGroupViewHolder
                AgeGroupViewHolder.handleClick(holder, payload as AgeGroup)
            }
        }
    }
}
