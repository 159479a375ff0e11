/*
 * Turns each state of the exchange address request into screen changes on
 * ExchangeAddressListingFragment: a loading indicator, the filled address list, the add-address
 * screen, an error described by the server, or the fragment's API-failure callback. Before handing
 * the response to populateAddresses, it fills display fields on the response and writes
 * hasServiceableAddress and savedAddressListSize on the fragment. It reads mOrderItem, which
 * OrderItemObserver sets, so the order item has to arrive before the address response for the
 * image and quantity to be filled.
 */
package `in`.zennobex.android.ui.exchange

import android.view.View
import `in`.zennobex.android.R
import `in`.zennobex.android.domain.response.exchange.ExchangeAddressResponse
import `in`.zennobex.android.presentation.state.Resource

/**
 * This is responsible for handling ui for
 * [ExchangeAddressListingFragment] based on state of [Resource]
 */
class AddressListingObserver(
    private val fragment: ExchangeAddressListingFragment,
) : (Resource<*>?) -> Unit {

    override fun invoke(resource: Resource<*>?) {
        if (resource != null) {
            // Matches on the status name as text, so a null resource or any other status name
            // leaves the screen unchanged.
            when (resource.status.name) {
                "SUCCESS" -> {
                    fragment.setLoading(false)
                    fragment.binding.summaryRecycler.visibility = View.VISIBLE
                    val response = resource.data as ExchangeAddressResponse?
                    if (response?.action != null && response.action == "success") {
                        fragment.binding.cartNetworkError.errorContainer.visibility = View.GONE
                        response.addressHeaderText =
                            fragment.getString(R.string.exchange_address_header)
                        response.imageUrl = fragment.mOrderItem?.imageUrl
                        val addressItems = response.allAddressItems
                        // True only when the list has at least one item and some item is marked
                        // serviceable; a null or empty list gives false.
                        fragment.hasServiceableAddress = !addressItems.isNullOrEmpty() &&
                                addressItems.any { it.isServicable }

                        response.qty = fragment.mOrderItem?.selectedProductQuantity.toString()
                        // A null list skips both branches, which leaves savedAddressListSize
                        // unchanged and the list unpopulated.
                        addressItems?.let {
                            // With no saved addresses and no chosen address (id 0 or -1), the user
                            // is sent straight to add one. An empty list with any other selected
                            // id still goes to populateAddresses with a size of 0.
                            if (it.isEmpty() && (fragment.selectedAddressId == 0 || fragment.selectedAddressId == -1)
                            ) {
                                fragment.savedAddressListSize = 0
                                fragment.openAddAddress()
                            } else {
                                fragment.savedAddressListSize = it.size
                                fragment.populateAddresses(response)
                                fragment.binding.cartEnableNetworkLayout.continueButton.text =
                                    fragment.continueButtonText
                            }
                        }

                        // Runs even when the list is null, so the button state follows each
                        // successful response.
                        fragment.binding.cartEnableNetworkLayout.continueButton.isEnabled =
                            fragment.isAddressSelectionValid(response)
                    } else if (response?.action.equals("failure", ignoreCase = false)
                        && response?.screenError != null
                    ) {
                        // Reached only for an exact, case-sensitive "failure" action that carries
                        // a screen error. Any other action gets only the loading and visibility
                        // changes above.
                        val screenError = response.screenError
                        fragment.showErrorState(
                            screenError?.title,
                            screenError?.description,
                            screenError?.iconUrl,
                            screenError?.actions
                        )
                    }
                }
                "LOADING" -> {
                    fragment.setLoading(true)
                }
                "ERROR" -> {
                    // Hands the failure to the fragment's listener, and does nothing if no
                    // listener is set.
                    fragment.exchangeApiFailClickListener?.onApiFailClick()
                }
            }
        }
    }
}
