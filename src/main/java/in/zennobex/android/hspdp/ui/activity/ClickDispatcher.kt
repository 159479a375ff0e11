/*
 * Forwards a view click to one handler chosen by an integer action code, casting the stored target
 * to the type that code expects. The target and code are fixed at construction, so each instance
 * serves a single action.
 */
package `in`.zennobex.android.hspdp.ui.activity

import android.view.View
import `in`.zennobex.android.plpfilters.ui.adapters.SectionAdapter
import `in`.zennobex.android.plpfilters.ui.adapters.viewholders.FilterViewHolder
import `in`.zennobex.android.viewmodel.BoutiqueTileViewModel
import `in`.zennobex.android.viewmodel.DeliveryMessageViewModel
import `in`.zennobex.android.viewmodel.ProductTileViewModel
import `in`.zennobex.android.viewmodel.account.AccountConnectViewModel
import `in`.zennobex.android.viewmodel.account.AccountHeaderViewModel
import `in`.zennobex.android.viewmodel.homepage.SortingViewModel
import `in`.zennobex.android.viewmodel.moments.MomentReportViewModel

class ClickDispatcher(
    private val target: Any,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Codes not listed here, such as 7, match no branch and the click is ignored; a target of
        // the wrong type for its code throws ClassCastException at the cast.
        when (action) {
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
