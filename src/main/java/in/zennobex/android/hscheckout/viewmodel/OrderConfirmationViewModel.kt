/*
 * Holds the order-confirmation screen's state in two StateFlows, each a read-only view of a
 * private MutableStateFlow, and starts loading an order by id. loadOrder stores the id, marks the
 * state as loading, then runs getOrderConfirmation in viewModelScope. The internal accessors and
 * updateState give same-module code write access to both flows.
 */
package `in`.zennobex.android.hscheckout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.hscheckout.domain.model.OrderConfirmationResponse
import `in`.zennobex.android.hscheckout.domain.usecase.OrderConfirmationUseCase
import `in`.zennobex.android.hscheckout.ui.model.OrderConfirmationUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OrderConfirmationViewModel(internal val orderConfirmationUseCase: OrderConfirmationUseCase) : ViewModel() {

    private val _uiState: MutableStateFlow<OrderConfirmationUIState> = MutableStateFlow(OrderConfirmationUIState())
    val uiState: StateFlow<OrderConfirmationUIState> = _uiState

    private val _confirmationResponse: MutableStateFlow<OrderConfirmationResponse?> =
        MutableStateFlow(null)
    val confirmationResponse: StateFlow<OrderConfirmationResponse?> = _confirmationResponse

    /**
     * Stays 0 until loadOrder runs, and only loadOrder changes it.
     */
    var orderId: Long = 0L
        private set

    fun loadOrder(orderId: Long){
        this.orderId = orderId
        update(_uiState){ it.copy(loading = true) }
        viewModelScope.launch {
            getOrderConfirmation()
        }
    }


    /**
     * The new value is computed inside the launched coroutine, from whatever the flow holds when
     * that coroutine runs, not when update is called.
     */
    // The names the split-off step getOrderConfirmation uses.
    internal val mutableConfirmationResponse get() = _confirmationResponse
    internal val mutableUiState get() = _uiState

    internal fun <T> updateState(flow: MutableStateFlow<T>, predicate: (T) -> T) = update(flow, predicate)

    fun <T> update(flow: MutableStateFlow<T>, predicate: (T) -> T) {
        // StateFlow ignores a value equal to the current one, so a predicate that returns an
        // unchanged state wakes no collector.
        viewModelScope.launch { flow.emit(predicate(flow.value)) }
    }
}
