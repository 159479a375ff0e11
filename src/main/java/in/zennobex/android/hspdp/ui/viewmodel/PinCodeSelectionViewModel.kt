/*
 * Backs a pin-code selection dialog: it reads saved addresses from AppPreferences, exposes them,
 * the selected address and the button state as StateFlows, and sends one-off results and errors
 * through a channel. Addresses appear only after getData runs, which preselects the stored address
 * through selectAddress and so enables the button. Entered pin codes are handled in
 * viewModelScope.
 */
package `in`.zennobex.android.hspdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.common.helper.collectInScope
import `in`.zennobex.android.common.model.Address
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.hspdp.domain.model.PinCodeCheck
import `in`.zennobex.android.hspdp.domain.usecases.VerifyPinCodeUseCase
import `in`.zennobex.android.hspdp.ui.model.PinCodeDialogState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PinCodeSelectionViewModel constructor(
    internal val verifyPinCodeUseCase: VerifyPinCodeUseCase
) : ViewModel() {
    var productId: String = ""

    private val _addresses: MutableStateFlow<List<Address>> = MutableStateFlow(emptyList())
    val addresses: StateFlow<List<Address>> = _addresses

    private val _selectedAddress = MutableStateFlow<Address?>(null)
    val selectedAddress: StateFlow<Address?> = _selectedAddress

    private val _buttonState = MutableStateFlow(PinCodeDialogState())
    val buttonState: StateFlow<PinCodeDialogState> = _buttonState

    /**
     * Channel() is a rendezvous channel, so a send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to just one collector.
     */
    internal val uiEventsChannel = Channel<PinCodeSelectionUiEvent>()
    val uiEvents: Flow<PinCodeSelectionUiEvent> = uiEventsChannel.receiveAsFlow()

    // Loads the saved addresses and preselects the one stored as selected.
    fun getData() {
        viewModelScope.launch {
            // If savedAddresses or its allAddressItems is null, nothing is selected and addresses
            // keeps its empty list.
            AppPreferences.savedAddresses?.let {
                val allAddresses = it.allAddressItems
                if (allAddresses != null) {
                    val selectedId = AppPreferences.selectedAddressId
                    // When no address matches the stored id this passes null, which changes
                    // nothing while the selection is still null.
                    selectAddress(allAddresses.firstOrNull { address -> address.id == selectedId })
                    _addresses.collectInScope(this) {
                        allAddresses
                    }
                }
            }
        }
    }

    fun onPinCodeEntered(pinCode: String) {
        viewModelScope.launch { pinCodeEntered(pinCode) }
    }

    fun updateButtonState(pinCodeDialogState: PinCodeDialogState) {
        _buttonState.collectInScope(viewModelScope) {
            pinCodeDialogState
        }
    }

    fun selectAddress(address: Address?) {
        // Selecting an address equal to the current one is skipped, so the button state is not set
        // again.
        if(selectedAddress.value != address) {
            _selectedAddress.collectInScope(viewModelScope) {
                address
            }
            // Clearing the selection with null leaves the button state as it was, while any real
            // address sets enabled to true and loading to false.
            if(address != null)
                updateButtonState(PinCodeDialogState(true, false))
        }
    }
    sealed class PinCodeSelectionUiEvent {
        data class PinCodeVerificationResult(val response: PinCodeCheck, val pinCode: String) : PinCodeSelectionUiEvent()
        data class UiError(val message: String?): PinCodeSelectionUiEvent() {
            override fun toString(): String {
                return "UIError(message=$message)"
            }
        }
    }
}
