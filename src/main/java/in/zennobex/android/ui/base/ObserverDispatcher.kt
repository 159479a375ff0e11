package `in`.zennobex.android.ui.base

import androidx.lifecycle.Observer
import `in`.zennobex.android.domain.model.exchange.ProductExchangedAnalyticsResponse
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.ui.exchange.ExchangeConfirmationFragment
import `in`.zennobex.android.ui.exchange.ExchangeItemQuantitySelectionFragment
import `in`.zennobex.android.ui.exchange.ExchangeItemReasonFragment
import `in`.zennobex.android.ui.exchange.ExchangeItemSizeSelection
import `in`.zennobex.android.ui.exchange.ExchangeSubmitFormFragment
import `in`.zennobex.android.ui.exchange.OrderExchangeActivity
import `in`.zennobex.android.ui.ratings.RatingsActivity
import `in`.zennobex.android.ui.ratings.ReviewProductsFragment

/**
 * One observer class serves several screens; key picks both the target's type and the handler, so
 * a key must match its target or the cast fails.
 */
class ObserverDispatcher(private val target : Any, private val key : Int) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(key) {
            // Key 0 expects a BaseActivity and a non-null Boolean connection flag.
            0 -> BaseActivity.onConnectionChanged(
                target as BaseActivity,
                t as Boolean
            )
            1 -> {
                val resource = t as Resource<*>?
                val fragment = target as ExchangeConfirmationFragment
                // Only a successful resource with non-null ProductExchangedAnalyticsResponse data
                // is tracked; null, other statuses and empty data are ignored.
                if (resource != null && resource.status.name == "SUCCESS") {
                    val response = resource.data as ProductExchangedAnalyticsResponse?
                    if (response != null) {
                        fragment.viewModel.trackProductExchanged(response)
                    }
                }
            }
            // Keys 2 to 7 each forward a nullable Resource to the named screen's static handler.
            2 -> ExchangeItemQuantitySelectionFragment.onResourceChanged(
                target as ExchangeItemQuantitySelectionFragment,
                t as Resource<*>?
            )
            3 -> ExchangeItemReasonFragment.onResourceChanged(
                target as ExchangeItemReasonFragment,
                t as Resource<*>?
            )
            4 -> ExchangeItemSizeSelection.onResourceChanged(
                target as ExchangeItemSizeSelection,
                t as Resource<*>?
            )
            5 -> ExchangeSubmitFormFragment.onResourceChanged(
                target as ExchangeSubmitFormFragment,
                t as Resource<*>?
            )
            6 -> OrderExchangeActivity.onResourceChanged(
                target as OrderExchangeActivity,
                t as Resource<*>?
            )
            7 -> RatingsActivity.onResourceChanged(
                target as RatingsActivity,
                t as Resource<*>?
            )
            else -> ReviewProductsFragment.onResourceChanged(
                target as ReviewProductsFragment,
                t as Resource<*>?
            )
        }
    }
}
