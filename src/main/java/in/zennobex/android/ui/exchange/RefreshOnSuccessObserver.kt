/*
 * Asks the fragment's address view model to load the exchange addresses again after the observed
 * request succeeds. Every other state is ignored.
 */
package `in`.zennobex.android.ui.exchange

import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource

class RefreshOnSuccessObserver(private val fragment: ExchangeAddressListingFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if (LoadState.SUCCESS == resource.status) {
            fragment.exchangeAddressesViewModel.loadExchangeAddress()
        }
    }
}
