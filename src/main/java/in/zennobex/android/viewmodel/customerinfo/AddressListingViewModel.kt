/*
 * Loads, deletes and selects a user's saved addresses for a screen and exposes the results as a
 * list flow, a UI state flow and a stream of one-off messages. Load and delete each set a shimmer
 * state, run their use case on the IO dispatcher and map the UiResult to a fresh AddressUiState. A
 * successful delete starts a reload. Selection is handed to SelectAddressCoroutine together with
 * this view model.
 */
package `in`.zennobex.android.viewmodel.customerinfo

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import `in`.zennobex.android.api.model.AllAddressItem
import `in`.zennobex.android.api.response.AddressResponse
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.domain.usecase.DeleteAddressUseCase
import `in`.zennobex.android.domain.usecase.GetAllAddressesUseCase
import `in`.zennobex.android.domain.usecase.SelectAddressUseCase
import `in`.zennobex.android.hscheckout.util.updateState
import `in`.zennobex.android.ui.customeinfo.AddressUiState
import `in`.zennobex.android.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressListingViewModel(
    application: Application,
    private val getAllAddressesUseCase: GetAllAddressesUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    internal val selectAddressUseCase: SelectAddressUseCase,
) : AndroidViewModel(application) {


    /**
     * The only event type; isToast is true for response pop-up messages and left false for delete
     * errors.
     */
    sealed class UiEvent {
        data class DisplayMessage(val message: String, val isToast: Boolean = false) : UiEvent()
    }
    /**
     * A default Channel has no buffer, so each send suspends until a collector receives it, and
     * receiveAsFlow hands each event to just one collector.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents: Flow<UiEvent> = _uiEvents.receiveAsFlow()

    /**
     * Every update replaces the whole state with a new AddressUiState, so no flag from the
     * previous state carries over; for example, the shimmer state clears any earlier errorRes.
     */
    internal val mutableUiState = MutableStateFlow(
        AddressUiState()
    )
    val uiState: StateFlow<AddressUiState> = mutableUiState

    /**
     * Each update swaps in a whole new list rather than changing the current one in place.
     */
    private val _addressList = MutableStateFlow<MutableList<AllAddressItem>>(mutableListOf())
    val addressList: StateFlow<MutableList<AllAddressItem>> = _addressList
    var fromScreen: String? = null
    var popUpStyle: Boolean = false
    var flow: String = "ACCOUNT_FLOW"

    /**
     * The first load starts as soon as the view model is created.
     */
    init {
        getAllAddresses()
    }

    /**
     * Returns the first item flagged isSelected, or null when the list is empty or nothing is
     * flagged.
     */
    fun getSelectedAddress(): AllAddressItem? {
        return _addressList.value.find {
            it.isSelected
        }
    }

    /**
     * Any value other than these two, including the default, counts as a non-cart flow.
     */
    fun isCartFlow(): Boolean {
        return flow == "CART_FLOW" || flow == "CART_LOGIN_FLOW"
    }

    fun getAllAddresses() {
        viewModelScope.launch {
            updateState(mutableUiState, this) {
                AddressUiState(isShimmer = true)
            }

            // The use case runs on the IO dispatcher, and the result is handled back in the
            // launching scope.
            val response = withContext(Dispatchers.IO) {
                getAllAddressesUseCase.invoke()
            }
            // For any UiResult other than Success or Error, nothing is updated and the shimmer
            // state stays on.
            when (response) {
                is UiResult.Success -> {
                    val responseBody = response.data
                    // A null body or an unsuccessful reply shows a retry error and leaves the
                    // current address list unchanged.
                    if (responseBody != null && responseBody.isSuccessful()) {
                        val list = response.data?.allAddressItems
                        if (!list.isNullOrEmpty()) {
                            // Addresses are cached in preferences on every successful response,
                            // so an empty response replaces any earlier cached list.
                            AppPreferences.setUserAddresses(response.data)
                            updateState(_addressList, this) { list.toMutableList() }
                            updateState(mutableUiState, this) { AddressUiState(isShimmer = false) }
                        } else {
                            // An empty list clears _addressList and the cached addresses, so
                            // getSelectedAddress cannot return an item from an earlier load.
                            AppPreferences.setUserAddresses(response.data)
                            updateState(_addressList, this) { mutableListOf() }
                            updateState(mutableUiState, this) {
                                AddressUiState(errorRes = R.string.empty_address, showEmptyScreen = true)
                            }

                        }

                        // The pop-up message is sent as a toast whether or not the list was empty.
                        val popUpMsg = response.data?.popUpMessage
                        if (!popUpMsg.isNullOrEmpty()) {
                            sendUiEvent(
                                UiEvent.DisplayMessage(response.data?.popUpMessage.toString(), true)
                            )
                        }
                    } else updateState(mutableUiState, this) {
                        AddressUiState(
                            errorRes = R.string.no_results_try_later
                        )
                    }
                }

                is UiResult.Error -> {
                    // The address list is kept as it was; only the error message from the result
                    // is shown.
                    updateState(mutableUiState, this) {
                        AddressUiState(
                            errorRes = response.userMessage
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    fun deleteAddress(addressId: String, doOnSuccessfulDelete: (AddressResponse) -> Unit) {
        viewModelScope.launch {
            updateState(mutableUiState, this) {
                AddressUiState(isShimmer = true)
            }

            val response = withContext(Dispatchers.IO) {
                deleteAddressUseCase.invoke(addressId)
            }
            when (response) {
                is UiResult.Success -> {
                    val responseBody = response.data
                    if (responseBody != null && responseBody.isSuccessful()) {
                        // getAllAddresses launches its own coroutine, so the callback below runs
                        // before the reload finishes and the shimmer stays on until the reload
                        // ends.
                        getAllAddresses()
                        response.data?.let { doOnSuccessfulDelete.invoke(it) }
                    } else {
                        updateState(mutableUiState, this) {
                            AddressUiState(errorRes = R.string.no_results_try_later)
                        }
                    }
                }

                is UiResult.Error -> {
                    // Turns the shimmer off and shows the error as a non-toast message; the list
                    // is left as it was.
                    updateState(mutableUiState, this) {
                        AddressUiState(isShimmer = false)
                    }
                    sendUiEvent(UiEvent.DisplayMessage(response.userMessage))
                }

                else -> Unit
            }
        }
    }

    /**
     * Makes the address the delivery address (cart flows); onAddressSelected gets the reply only on
     * success.
     */
    fun selectAddress(addressId: String, onAddressSelected: (AddressResponse) -> Unit) {
        viewModelScope.launch {
            // The object is created with this view model, then invoked with the launched
            // coroutine's scope.
            SelectAddressCoroutine(this@AddressListingViewModel, addressId, onAddressSelected)(this)
        }
    }

    // Delivers a one-off event to the collector of uiEvents
    private fun sendUiEvent(event: UiEvent) {
        // The send is launched in its own coroutine, so callers are not blocked while the channel
        // waits for a collector.
        viewModelScope.launch {
            _uiEvents.send(event)
        }
    }

}
