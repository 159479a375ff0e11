/*
 * Routes a view click to one action chosen by an integer event id. Each branch casts the stored
 * target to a specific screen, adapter, view model, dialog or view, then either calls its handler
 * or starts navigation. Because an instance holds one target and one id, the id fixed at
 * construction decides the action on every click.
 */
package `in`.zennobex.android.hsplp.ui.xltile

import android.view.View
import android.app.Dialog
import android.content.Intent
import `in`.zennobex.android.R
import `in`.zennobex.android.application.IntentRouter
import androidx.fragment.app.DialogFragment
import `in`.zennobex.android.ui.autocomplete.SearchAutocompleteActivity
import `in`.zennobex.android.ui.exchange.ExchangeConfirmationFragment
import `in`.zennobex.android.ui.exchange.adapter.ExchangeSizeAdapter
import `in`.zennobex.android.ui.orders.OrdersMainActivity
import `in`.zennobex.android.ui.orders.listing.OrdersListingAdapter
import `in`.zennobex.android.ui.orders.listing.OrdersListingFragment
import `in`.zennobex.android.ui.ratings.ReviewProductsFragment
import `in`.zennobex.android.viewmodel.OtherShipmentViewModel
import `in`.zennobex.android.viewmodel.account.AccountSettingsViewModel
import `in`.zennobex.android.viewmodel.homepage.SortingViewModel
import `in`.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel
import `in`.zennobex.android.widget.homepage.videoplayer.HSVideoView

/**
 * The caller must pair eventId with a target of the type its branch casts to, or the click throws
 * ClassCastException. Any id outside 0 to 12 goes to the HSVideoView branch.
 */
class ClickDispatcher(
        private val target: Any,
        private val eventId: Int
) : View.OnClickListener {
    /**
     * The clicked view v is never read; only target and eventId choose the action.
     */
    override fun onClick(v: View?) {
        when (eventId) {
            0 -> (target as XlTileViewNew).onWishlistClick()
            1 -> (target as DialogFragment).dismissAllowingStateLoss()
            2 -> with(SearchAutocompleteActivity.Companion) { (target as SearchAutocompleteActivity).clearSearchText() }
            3 -> {
                val fragment = target as ExchangeConfirmationFragment
                // With no attached context the click does nothing. Otherwise it opens the orders
                // listing in a fresh task that clears the old one, flags the launch as coming from
                // an exchange, and finishes the host activity.
                fragment.context?.let { context ->
                    val intent = OrdersMainActivity.newIntent(context, "Exchange confirmation", false, OrdersMainActivity.OpenScreen.LISTING)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("fromExchange", true)
                    fragment.startActivity(intent)
                    fragment.activity?.finish()
                }
            }
            4 -> ExchangeSizeAdapter.onSizeChartClick(target as ExchangeSizeAdapter)
            5 -> OrdersListingAdapter.onItemClicked(target as OrdersListingAdapter)
            6 -> {
                val fragment = target as OrdersListingFragment
                // requireContext throws if the fragment is detached, whereas branch 3 skips
                // silently. The home screen opens on tab 0 in a cleared task, tagged with the
                // no-orders string as its source.
                val intent = IntentRouter.homeIntent(fragment.requireContext())
                intent.putExtra("HOME_TAB", 0)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("FROM_SCREEN", fragment.getString(R.string.no_orders))
                fragment.startActivity(intent)
                fragment.activity?.finish()
            }
            7 -> ReviewProductsFragment.onSubmitClicked(target as ReviewProductsFragment)
            8 -> OtherShipmentViewModel.notifyOtherOrderItem(target as OtherShipmentViewModel)
            9 -> (target as Dialog).dismiss()
            10 -> AccountSettingsViewModel.onHeaderClicked(target as AccountSettingsViewModel)
            11 -> (target as SortingViewModel).onSortSelectionClick()
            12 -> ReturnViewModel.navigateToRefund(target as ReturnViewModel)
            else -> with(HSVideoView.Companion) { (target as HSVideoView).onVolumeButtonClick() }
        }
    }
}
