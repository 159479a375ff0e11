/*
 * Routes each new observed value to one of several screen handlers picked by the kind fixed at
 * construction, and casts target and value to the types that kind expects. A type mismatch throws
 * ClassCastException when a value arrives. A null value also fails the non-null casts.
 */
package `in`.zennobex.android.activity

import androidx.lifecycle.Observer
import `in`.zennobex.android.components.hero.HeroCarousel
import `in`.zennobex.android.hsplp.domain.model.genie.Metadata
import `in`.zennobex.android.domain.response.ratings.RatingsOrderResponse
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.ui.exchange.ExchangeItemReasonFragment
import `in`.zennobex.android.ui.exchange.ExchangeItemSizeSelection
import `in`.zennobex.android.ui.exchange.ExchangeSubmitFormFragment
import `in`.zennobex.android.ui.ratings.RateProductsFragment

class ObserverDispatcher(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> ProductListPageActivity.onGenieMetadataChanged(target as ProductListPageActivity, value as Metadata)
            1 -> HeroCarousel.showTiles(target as HeroCarousel, value as List<*>)
            2 -> {
                val state = value as Resource<*>
                val fragment = target as ExchangeItemReasonFragment
                // Kind 2 only writes a debug log when the status is SUCCESS, and every other
                // status is ignored.
                if (LoadState.SUCCESS == state.status) {
                    fragment.logger.logDebug("Exchange Aborted Data Saved " + state.status.name)
                }
            }
            3 -> ExchangeItemSizeSelection.handleOrderItemState(target as ExchangeItemSizeSelection, value as Resource<*>)
            4 -> ExchangeSubmitFormFragment.observeOrderItem(target as ExchangeSubmitFormFragment, value as Resource<*>)
            // Any kind other than 0 to 4 goes to the rate products screen.
            else -> RateProductsFragment.onProductsLoaded(target as RateProductsFragment, value as Resource<RatingsOrderResponse>)
        }
    }
}
