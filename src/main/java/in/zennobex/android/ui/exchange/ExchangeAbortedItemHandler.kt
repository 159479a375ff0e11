/*
 * Handles a loaded state by taking a successful, non-null ExchangeAbortedItem and storing it on
 * the fragment. It tags the item with screen number 5 and that screen's label, then saves it
 * through the fragment's view model. Any other status, or null data, is ignored.
 */
package `in`.zennobex.android.ui.exchange

import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource

class ExchangeAbortedItemHandler(val fragment: ExchangeAddressListingFragment) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        val exchangeState: Resource<*> = state as Resource<*>
        if (LoadState.SUCCESS == exchangeState!!.status && exchangeState!!.data != null) {
            val exchangeItem: ExchangeAbortedItem =
                exchangeState!!.data as ExchangeAbortedItem

            fragment.mExchangeAbortedItem = exchangeItem
            fragment.mExchangeAbortedItem.fromScreen = fragment.getScreenLabel(5)
            fragment.mExchangeAbortedItem.screenNumber = 5
            fragment.exchangeAddressesViewModel.saveExchangeAborted(fragment.mExchangeAbortedItem)
        }
    }

}
