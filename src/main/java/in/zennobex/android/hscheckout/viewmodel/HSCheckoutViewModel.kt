/*
 * Drives the checkout steps for a screen: its public methods launch work in viewModelScope, and
 * the results reach the UI through two kinds of outlets. One-shot events (move to payment, move to
 * confirmation, errors, message bars) go through channels exposed as flows. Latest-value state
 * (the place-order and checkout responses) lives in StateFlows. initDortaRixSession runs the
 * session call on the IO dispatcher and, on success, stores the response in dortaRixResponse
 * before signalling Payment. The internal accessors hand the mutable channels and flows to other
 * code in the module, and onCleared closes every channel.
 */
package `in`.zennobex.android.hscheckout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.hscheckout.data.model.MessageBar
import `in`.zennobex.android.hscheckout.data.model.Result
import `in`.zennobex.android.hscheckout.domain.model.CheckoutResponse
import `in`.zennobex.android.hscheckout.domain.model.InitDortaRixRequest
import `in`.zennobex.android.hscheckout.domain.model.InitDortaRixResponse
import `in`.zennobex.android.hscheckout.domain.model.PlaceOrderRequest
import `in`.zennobex.android.hscheckout.domain.model.PlaceOrderResponse
import `in`.zennobex.android.hscheckout.domain.usecase.InitDortaRixSessionCoroutine
import `in`.zennobex.android.hscheckout.domain.usecase.InitDortaRixUseCase
import `in`.zennobex.android.hscheckout.domain.usecase.PlaceOrderUseCase
import `in`.zennobex.android.hscheckout.domain.usecase.ShopfloCheckoutUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class HSCheckoutViewModel(
    internal val placeOrderUseCase: PlaceOrderUseCase,
    private val initDortaRixUseCase: InitDortaRixUseCase,
    internal val shopfloCheckoutUseCase: ShopfloCheckoutUseCase
) : ViewModel() {

    /**
     * Set only when a successful result has action "success", just before Payment is sent, so it
     * keeps the last such response.
     */
    var dortaRixResponse: InitDortaRixResponse? = null

    /**
     * Channel() has no buffer, so send suspends until a collector receives. receiveAsFlow hands
     * each event to only one collector.
     */
    private val _moveToPayment = Channel<UiEvent.Payment>()
    internal val moveToPayment = _moveToPayment.receiveAsFlow()

    private val _moveToConfirmation = Channel<UiEvent.Confirmation>()
    internal val moveToConfirmation = _moveToConfirmation.receiveAsFlow()

    private val _error = Channel<String?>()
    val error = _error.receiveAsFlow()

    private val _messageBars = Channel<List<MessageBar>>()
    val messageBars = _messageBars.receiveAsFlow()

    /**
     * These StateFlows replay the latest value to new collectors, unlike the channel-backed events
     * above.
     */
    private var _placeOrderResponse = MutableStateFlow<PlaceOrderResponse?>(null)
    val placeOrderResponse: StateFlow<PlaceOrderResponse?> = _placeOrderResponse

    private val _shopfloResponse = MutableStateFlow<CheckoutResponse?>(null)
    val shopfloResponse: StateFlow<CheckoutResponse?> = _shopfloResponse

    // The names the split-off steps (startCheckout, initShopFlo) and the checkout sheet use.
    internal val placeOrderResponseFlow get() = _placeOrderResponse
    internal val messageBarsChannel get() = _messageBars
    internal val errorChannel get() = _error
    internal val confirmationChannel get() = _moveToConfirmation
    internal val shopfloResponseFlow get() = _shopfloResponse
    /**
     * Differs from shopfloResponseFlow only in letter case: this one is the read-only StateFlow,
     * the other the mutable flow.
     */
    internal val shopFloResponseFlow get() = shopfloResponse

    /**
     * Runs startCheckout in viewModelScope, so the work is cancelled when the ViewModel is
     * cleared.
     */
    fun placeOrder(request: PlaceOrderRequest, disableDortaRix: Boolean, useSavedCard: Boolean) {
        viewModelScope.launch { startCheckout(request, disableDortaRix, useSavedCard) }
    }

    fun initShopFloAPI(paramsJson: String) {
        viewModelScope.launch { initShopFlo(paramsJson) }
    }

    /**
     * On action "success", stores the response before sending Payment, so the collector can read
     * dortaRixResponse when the event arrives.
     */
    fun initDortaRixSession(request: InitDortaRixRequest) {
        viewModelScope.launch {
            // The session call runs on the IO dispatcher, and the result is handled back on
            // viewModelScope's dispatcher.
            val response = withContext(Dispatchers.IO) { InitDortaRixSessionCoroutine(initDortaRixUseCase, request).initDortaRixSession() }
            when(response) {
                is Result.Success -> {
                    val data = response.data
                    if(data?.action == "success") {
                        dortaRixResponse = data
                        _moveToPayment.send(HSCheckoutViewModel.UiEvent.Payment)
                    } else {
                        // Fallback order when action isn't "success": first the messageBars list,
                        // then the single messageBar wrapped in a list, then the plain message,
                        // which may be null.
                        val messageBars = data?.messageBars
                        val messageBar = data?.messageBar
                        if(messageBars != null) {
                            _messageBars.send(messageBars.map {
                                MessageBar.fromResponse(it)
                            })
                        } else if(messageBar != null) {
                            _messageBars.send(
                                listOf(MessageBar.fromResponse(messageBar))
                            )
                        } else {
                            _error.send(data?.message)
                        }
                    }
                }
                is Result.Error -> _error.send(response.message)
            }
        }
    }

    /**
     * Closing the channels completes the flows built by receiveAsFlow, which ends their
     * collectors.
     */
    override fun onCleared() {
        _moveToPayment.close()
        _moveToConfirmation.close()
        _error.close()
        _messageBars.close()
        super.onCleared()
    }

    /**
     * The events carry no data, so a Payment collector reads dortaRixResponse instead.
     */
    sealed class UiEvent {
        object Payment : UiEvent()
        object Confirmation : UiEvent()
    }
}
