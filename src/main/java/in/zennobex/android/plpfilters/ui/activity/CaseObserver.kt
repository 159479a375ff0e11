/*
 * Routes LiveData values to one of several screens. The screen is chosen by the caseId fixed at
 * construction, and both the target and the value are cast to the types that case expects. Case 0
 * passes filter data to FiltersActivity.applyFilterData, and case 1 passes an aborted-item
 * resource to the listing fragment. Cases 2 and 3 act only on success, and every other id goes to
 * RatingsActivity.onRatingSaved.
 */
package `in`.zennobex.android.plpfilters.ui.activity

import androidx.lifecycle.Observer
import `in`.zennobex.android.plpfilters.domain.model.PlpFilter
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.ui.exchange.ExchangeItemsListingFragment
import `in`.zennobex.android.ui.exchange.ExchangeSubmitFormFragment
import `in`.zennobex.android.ui.exchange.OrderExchangeActivity
import `in`.zennobex.android.ui.ratings.RatingsActivity

/**
 * The target's type must match what its caseId casts to. A mismatch throws ClassCastException when
 * the first value arrives.
 */
class CaseObserver(val target:Any, val caseId:Int):Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                // This is the only case that accepts a null value; the other cases cast to
                // non-null types.
                FiltersActivity.applyFilterData(target as FiltersActivity, value as PlpFilter?)
            }
            1 -> {
                ExchangeItemsListingFragment.onAbortedItemState(
                    target as ExchangeItemsListingFragment,
                    @Suppress("UNCHECKED_CAST") (value as Resource<ExchangeAbortedItem>)
                )
            }
            2 -> {
                val resource = value as Resource<*>
                val fragment = target as ExchangeSubmitFormFragment
                // Only a successful result advances the flow: once the abort is recorded, the saved
                // exchange item is deleted.
                if (LoadState.SUCCESS == resource.status) {
                    fragment.getExchangeViewModel().deleteSavedItem()
                }
            }
            3 -> {
                val resource = value as Resource<*>
                val activity = target as OrderExchangeActivity
                // The recorded abort ends the flow.
                if (LoadState.SUCCESS == resource.status) {
                    activity.finish()
                }
            }
            else -> {
                RatingsActivity.onRatingSaved(target as RatingsActivity, value as Resource<*>)
            }
        }
    }
}
