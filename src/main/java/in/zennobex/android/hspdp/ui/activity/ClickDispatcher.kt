package `in`.zennobex.android.hspdp.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.components.observers.CommonEvents
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.hsplp.ui.activity.ProductListActivity
import `in`.zennobex.android.hspdp.R
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.ToggleViewHolder
import `in`.zennobex.android.plpfilters.ui.adapters.SectionAdapter
import `in`.zennobex.android.plpfilters.ui.adapters.viewholders.FilterViewHolder
import `in`.zennobex.android.viewmodel.BoutiqueTileViewModel
import `in`.zennobex.android.viewmodel.DeliveryMessageViewModel
import `in`.zennobex.android.viewmodel.ProductTileViewModel
import `in`.zennobex.android.viewmodel.account.AccountConnectViewModel
import `in`.zennobex.android.viewmodel.account.AccountHeaderViewModel
import `in`.zennobex.android.viewmodel.homepage.SortingViewModel
import `in`.zennobex.android.viewmodel.moments.MomentReportViewModel

/**
 * One click listener serves many screens. The action code picks the branch, and target must be of
 * the type that branch casts to. A mismatch throws ClassCastException at click time.
 */
class ClickDispatcher(
    private val target: Any,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as ProductDetailActivity
                // The cart is opened with the cart icon property string as its source label and
                // false as the second argument.
                activity.openCart(activity.getString(R.string.cart_icon_property), false)
            }

            // Action 1 closes the fullscreen image viewer.
            1 -> (target as ProductFullScreenActivity).finish()

            2 -> (target as ToggleViewHolder).onButtonClicked()

            3 -> {
                val activity = target as ProductListActivity
                // Action 3 sends an open-cart event on the list activity's lifecycle scope,
                // labelled as a cart icon click from product details.
                EventHub.commonEvents.sendEvent(
                    activity.lifecycleScope,
                    CommonEvents.CommonEvent.OpenCart(activity, "Product details", "Cart Icon Button")
                )
            }

            5 -> (target as SectionAdapter.SectionViewHolder).let { it.handleClick(it) }

            6 -> FilterViewHolder.toggleSelection(target as FilterViewHolder)

            10 -> DeliveryMessageViewModel.startPreorderActivity(target as DeliveryMessageViewModel)

            11 -> ProductTileViewModel.trackProductClick(target as ProductTileViewModel)

            12 -> BoutiqueTileViewModel.onRfyTileClicked(target as BoutiqueTileViewModel)

            13 -> AccountHeaderViewModel.onSignInClicked(target as AccountHeaderViewModel)

            14 -> AccountConnectViewModel.onConnectSectionClicked(target as AccountConnectViewModel)

            15 -> (target as SortingViewModel).onApplyClicked()

            16 -> MomentReportViewModel.notifyListenerClosed(target as MomentReportViewModel)
        }
    }
}
