/*
 * Routes header clicks by the action code given at construction. ACTION_SEARCH posts an
 * open-search event on the activity's lifecycle scope and tracks the click. Any other code clears
 * the filters, reloads the listing and tracks the clearing, so each instance handles exactly one
 * of the two header actions.
 */
package `in`.zennobex.android.hsplp.ui.activity

import android.view.View

import androidx.lifecycle.lifecycleScope

import `in`.zennobex.android.components.observers.CommonEvents
import `in`.zennobex.android.components.observers.EventHub

/**
 * Click listener for header elements: search and clearing the applied filters.
 */
class HeaderClickListener(
    private val activity: ProductListActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            ACTION_SEARCH -> {
                EventHub.commonEvents.sendEvent(
                    activity.lifecycleScope,
                    CommonEvents.CommonEvent.OpenSearchActivity(
                        activity,
                        0,
                        activity.analyticsTracker.plpType,
                        "Search icon",
                        "Search"
                    )
                )
                activity.analyticsTracker.trackSearchClicked()
            }
            else -> {
                // The filters are cleared before getListingData(false) is called, so the reload
                // request is made after they have been removed.
                activity.listingManager.clearFilters()
                activity.viewModel.getListingData(false)
                activity.analyticsTracker.trackFilterCleared()
            }
        }
    }
    companion object {
        const val ACTION_SEARCH = 0
    }
}
