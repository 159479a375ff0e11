/*
 * Binds the pincode dialog's views to its view model by launching four separate collectors in the
 * given scope, each running until that scope is cancelled. Address lists show and fill the address
 * section, while verification results go to the parent view model before the dialog closes. Errors
 * are logged as a failed change and then shown, and button-state updates are handed to the dialog.
 */
package `in`.zennobex.android.hspdp.ui.dialog

import android.view.View
import `in`.zennobex.android.hspdp.ui.viewmodel.PinCodeSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PinCodeObserversCoroutine(
    private val dialog: PincodeDialog
) {

    fun observe(scope: CoroutineScope) {

        scope.launch {
            dialog.viewModel.addresses.collect { addresses ->
                if (addresses.isNotEmpty()) {
                    dialog.binding.addressLayout.visibility = View.VISIBLE
                    dialog.adapter.setAddresses(addresses)
                } else {
                    // An empty list only hides the section; the adapter keeps whatever addresses
                    // it last received.
                    dialog.binding.addressLayout.visibility = View.GONE
                }
            }
        }

        scope.launch {
            dialog.viewModel.uiEvents.collect { event ->
                when (event) {

                    is PinCodeSelectionViewModel.PinCodeSelectionUiEvent.PinCodeVerificationResult -> {
                        dialog.parentViewModel.applyPinCodeCheck(
                            event.response,
                            event.pinCode
                        )
                        dialog.dismissAllowingStateLoss()

                        // Analytics are recorded only when the response carries a non-null
                        // serviceability flag.
                        event.response.isServiceable?.let {
                            dialog.parentViewModel.pdpAnalytics.trackPincodeChange(it)
                        }
                    }

                    is PinCodeSelectionViewModel.PinCodeSelectionUiEvent.UiError -> {
                        // Any error counts as a non-serviceable pincode change in analytics.
                        dialog.parentViewModel.pdpAnalytics.trackPincodeChange(false)
                        dialog.showError(event.message)
                    }
                }
            }
        }

        // Refresh the list so the newly selected address is highlighted
        scope.launch {
            dialog.viewModel.selectedAddress.collect {
                dialog.adapter.notifyDataSetChanged()
            }
        }

        scope.launch {
            dialog.viewModel.buttonState.collect { state ->
                dialog.applyState(state)
            }
        }
    }
}
