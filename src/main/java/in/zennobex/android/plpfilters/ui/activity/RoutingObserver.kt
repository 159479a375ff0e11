/*
 * Dispatches LiveData values by the fixed caseId, casting the target and the value to the types
 * that case needs. Case 0 sends load state to FiltersActivity.applyLoadedState, and cases 1 to 3
 * send resources to three exchange fragments. Case 4 deletes the saved item on success, and any
 * other id sends the loaded ratings request to RatingsActivity.
 */
package `in`.zennobex.android.plpfilters.ui.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import `in`.zennobex.android.components.base.BaseUiState
import `in`.zennobex.android.domain.request.ratings.ReviewRatingRequest
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.presentation.viewmodel.exchange.ExchangeItemViewModel
import `in`.zennobex.android.ui.exchange.ExchangeConfirmationFragment
import `in`.zennobex.android.ui.exchange.ExchangeItemQuantitySelectionFragment
import `in`.zennobex.android.ui.exchange.ExchangeItemReasonFragment
import `in`.zennobex.android.ui.exchange.ExchangeItemsListingFragment
import `in`.zennobex.android.ui.ratings.RatingsActivity

/**
 * Any value type is accepted. A null value, or a target or value of the wrong type, fails its cast
 * when the observer fires.
 */
class RoutingObserver(val target:Any, val caseId:Int):Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                FiltersActivity.applyLoadedState(target as FiltersActivity, value as BaseUiState)
            }
            1 -> {
                ExchangeConfirmationFragment.handleConfirmationState(
                    target as ExchangeConfirmationFragment,
                    value as Resource<*>
                )
            }
            2 -> {
                (target as ExchangeItemQuantitySelectionFragment).onAbortedItemLoaded(value as Resource<*>)
            }
            3 -> {
                ExchangeItemReasonFragment.onSizeResponse(
                    target as ExchangeItemReasonFragment,
                    value as Resource<*>
                )
            }
            4 -> {
                val resource = value as Resource<*>
                val fragment = target as ExchangeItemsListingFragment
                // Non-success states are ignored. Once the abort event is recorded the saved
                // exchange item is deleted (the fragment observes the delete but never starts it);
                // the store hands back the fragment's own view model.
                if (LoadState.SUCCESS == resource.status) {
                    ViewModelProvider(fragment)[ExchangeItemViewModel::class.java].deleteItem()
                }
            }
            else -> {
                RatingsActivity.onRatingsLoaded(
                    target as RatingsActivity,
                    @Suppress("UNCHECKED_CAST") (value as Resource<ReviewRatingRequest>)
                )
            }
        }
    }
}
