/*
 * Holds the state for an address create-or-edit form. initialize must run first: it sets the flow,
 * the mode and the starting address that the later calls read. The screen checks fields with the
 * validation helpers and records failing field keys through checkErrorState, which updates
 * errorStates. checkPinCode looks up a pincode, then publishes an updated address in the address
 * flow or sends a message-bar event. One-off messages go out through a channel-backed event flow,
 * and saveAddress hands the fields to saveNewAddress inside viewModelScope.
 */
package `in`.zennobex.android.viewmodel.customerinfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.R
import `in`.zennobex.android.api.response.AddressResponse
import `in`.zennobex.android.api.model.AllAddressItem
import `in`.zennobex.android.api.model.MessageBar
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.usecase.CheckPincodeExchangeUseCase
import `in`.zennobex.android.domain.usecase.CheckPincodeUseCase
import `in`.zennobex.android.domain.usecase.SaveNewAddressCartUseCase
import `in`.zennobex.android.domain.usecase.SaveNewAddressUseCase
import `in`.zennobex.android.domain.usecase.SelectAddressUseCase
import `in`.zennobex.android.domain.usecase.UpdateAddressUseCase
import `in`.zennobex.android.domain.usecase.ValidateBasicUseCase
import `in`.zennobex.android.domain.usecase.ValidateMobileUseCase
import `in`.zennobex.android.domain.usecase.ValidatePinCodeUseCase
import `in`.zennobex.android.hscheckout.util.updateState
import `in`.zennobex.android.ui.customeinfo.AddressUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ManageAddressViewModel(
    application: Application,
    internal val saveNewAddressUseCase: SaveNewAddressUseCase,
    private val validateMobileUseCase: ValidateMobileUseCase,
    private val validatePinCodeUseCase: ValidatePinCodeUseCase,
    private val validateBasicUseCase: ValidateBasicUseCase,
    private val checkPincodeUseCase: CheckPincodeUseCase,
    private val checkPincodeExchangeUseCase: CheckPincodeExchangeUseCase,
    internal val updateAddressUseCase: UpdateAddressUseCase,
    internal val selectAddressUseCase: SelectAddressUseCase,
    internal val saveNewAddressCartUseCase: SaveNewAddressCartUseCase,
) : AndroidViewModel(application) {

    sealed class UiEvent {
        data class DisplayMessage(val message: String, val isToast: Boolean = false) : UiEvent()

        data class MessageBarEvent(
            val messageBar: MessageBar?,
        ) : UiEvent()

    }


    /**
     * The channel has default capacity, so each send suspends until a collector takes the event.
     * Each event reaches a single collector of uiEvents.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents: Flow<UiEvent> = _uiEvents.receiveAsFlow()

    /**
     * After initialize this holds a new AllAddressItem built from the argument even when that
     * argument was null, so code should use mode, not nullness, to tell create from update.
     */
    var addressToEdit: AllAddressItem? = null
        private set
    internal val mutableUiState = MutableStateFlow(AddressUiState())
    val uiState: StateFlow<AddressUiState> = mutableUiState

    /**
     * Holds the keys of the fields that currently fail validation. Because StateFlow skips equal
     * values, adding a key that is already present emits nothing.
     */
    private val _errorStates = MutableStateFlow<Set<String>>(mutableSetOf())
    val errorStates: StateFlow<Set<String>> = _errorStates

    private val _address = MutableStateFlow<AllAddressItem?>(null)
    val address: StateFlow<AllAddressItem?> = _address


    /**
     * isCartFlow matches "CART_FLOW" or "CART_LOGIN_FLOW", and "EXCHANGE_FLOW" routes checkPinCode
     * to the exchange use case.
     */
    var flow: String = "ACCOUNT_FLOW"
        private set

    var mode: String = "MODE_CREATE"
        private set

    var popUpStyle: Boolean = false
        private set

    var savedMobileNumber: String? = null
        private set

    val errorDrawable = R.drawable.ic_error


    /**
     * Only null or empty text fails, so a value of only spaces, such as "   ", passes.
     */
    fun isBasicValid(value: String?): Boolean {
        return !(value == null || value.length == 0)
    }

    fun isMobileValid(value: String?): Boolean {
        return validateMobileUseCase.isValid(value)
    }

    /**
     * The value must be exactly six digit characters: "560001" passes, while "56001" and "5600 1"
     * fail. Character.isDigit also accepts Unicode digits from other scripts.
     */
    fun isPinCodeValid(value: String?): Boolean {
        if (value == null || value.length == 0
            || value.contains(" ") || value.length != 6
        ) return false

        for (i in 0..value.length - 1) {
            if (!Character.isDigit(value[i])) {
                return false
            }
        }

        return true
    }

    fun initialize(flow: String,
                   fromScreen:String?,
                   addressToEdit: AllAddressItem?,
                   popUpStyle: Boolean,
                   savedMobileNumber: String?) {
        this.flow = flow
        // The address flow receives the raw argument, which can be null, while addressToEdit
        // always gets a fresh instance.
        _address.updateState(viewModelScope) { addressToEdit }
        this.addressToEdit=AllAddressItem(addressToEdit)
        // Mode comes only from whether an address was passed in: null means "MODE_CREATE",
        // anything else means "MODE_UPDATE".
        this.mode = if (addressToEdit == null) "MODE_CREATE" else "MODE_UPDATE"
        this.fromScreen = fromScreen
        this.popUpStyle = popUpStyle
        this.savedMobileNumber = savedMobileNumber
    }

    fun isCartFlow() = flow == "CART_FLOW" || flow == "CART_LOGIN_FLOW"

    /**
     * Saves the form fields (creates or updates the address by mode and flow); onSaved gets the
     * server's answer when it succeeds.
     */
    fun saveAddress(addressFields: Map<String, String>, onSaved: (AddressResponse) -> Unit) {
        viewModelScope.launch {
            saveNewAddress(this, addressFields, onSaved)
        }
    }

    /**
     * A true ifValid removes the key and false adds it. For example, {"pincode"} becomes {} after
     * checkErrorState("pincode", true). A new set is built each time so the StateFlow sees a
     * changed value.
     */
    fun checkErrorState(addressKey: String, ifValid: Boolean) {
        viewModelScope.launch {
            _errorStates.updateState(viewModelScope) {
                if (ifValid) {
                    it.toMutableSet().also { it.remove(addressKey) }
                } else {
                    it.toMutableSet().also { it.add(addressKey) }
                }
            }

        }
    }

    var fromScreen: String? = null
        private set
    /**
     * Launching lets callers that are not suspending emit events, since send itself suspends until
     * the event is collected.
     */
    internal fun emitEvent(event: UiEvent){
        viewModelScope.launch {
            _uiEvents.send(event)
        }
    }

    fun checkPinCode(pinCode: String, address: AllAddressItem) {
        viewModelScope.launch {
            // the use cases switch to the IO dispatcher themselves
            val result = if (flow != "EXCHANGE_FLOW") {
                checkPincodeUseCase.invoke(pinCode)
            } else {
                val hashMapParam = mapOf("deliveryAction" to "EXCHANGE")
                checkPincodeExchangeUseCase.invoke(pinCode, hashMapParam)
            }
            when (result) {
                is UiResult.Success -> {
                    // On success a new item is built from the given address with the new zip code.
                    // City and state are replaced only when the server returns non-empty values,
                    // so existing values survive blank answers. A MessageBarEvent carrying null is
                    // then sent.
                    if (result.data?.isSuccessful() == true) {
                        val account=AllAddressItem(address)
                        account.zipCode = pinCode
                        if (!result.data?.city.isNullOrEmpty()) {
                            account.city = result.data?.city
                        }
                        if (!result.data?.state.isNullOrEmpty()) {
                            account.state = result.data?.state
                        }
                        _address.updateState(this) { account }
                        emitEvent(UiEvent.MessageBarEvent(null))
                    }else if (result.data?.messageBar != null){
                        emitEvent(UiEvent.MessageBarEvent(result.data?.messageBar))
                    }else if (result.data?.messageBars?.isNotEmpty() == true){
                        emitEvent(UiEvent.MessageBarEvent(result.data?.messageBars?.firstOrNull()))

                    }
                }

                else -> {

                }
            }

        }
    }
}
