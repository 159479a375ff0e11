/*
 * Closes the host activity once the observed request succeeds; other states, or a detached
 * fragment with no activity, change nothing.
 */
package `in`.zennobex.android.ui.exchange

import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource

class FinishOnSuccessObserver(private val fragment: ExchangeAddressListingFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if (LoadState.SUCCESS == resource.status) {
            fragment.activity?.finish()
        }
    }
}
