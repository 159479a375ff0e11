/*
 * Subscribes the address listing screen to its view model. Two coroutines are launched in the
 * caller's scope: one sends the address list to a PrimaryAddressSelector and the other sends UI
 * events to a MessageEventHandler.
 */
package `in`.zennobex.android.activity.customerinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddressObserverSetup(private val activity: AddressListingActivity) {

    fun setObservers(scope: CoroutineScope) {
        // Observe address list
        scope.launch {
            activity.viewModel.addressList.collect(PrimaryAddressSelector(activity))
        }

        // Observe UI events
        scope.launch {
            activity.viewModel.uiEvents.collect(MessageEventHandler(activity))
        }
    }
}
