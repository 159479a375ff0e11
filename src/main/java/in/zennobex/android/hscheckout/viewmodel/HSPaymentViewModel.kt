/*
 * Holds the payment screen's outputs: the latest payment status response and the order status as
 * state flows, plus an error channel. The use cases and mutable holders are internal, so extension
 * functions such as orderConfirmationCoroutine can run the calls and emit results. The view model
 * exposes only read-only views and closes the channel when cleared.
 */
package `in`.zennobex.android.hscheckout.viewmodel

import androidx.lifecycle.ViewModel
import `in`.zennobex.android.hscheckout.data.model.PaymentStatusResponse
import `in`.zennobex.android.hscheckout.domain.usecase.CheckPaymentStatusUseCase
import `in`.zennobex.android.hscheckout.domain.usecase.MarkOrderFailUseCase
import `in`.zennobex.android.hscheckout.domain.usecase.OrderConfirmationUseCase
import `in`.zennobex.android.hscheckout.util.OrderStatus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class HSPaymentViewModel(
    internal val orderFailUseCase: MarkOrderFailUseCase,
    internal val paymentStatusUseCase: CheckPaymentStatusUseCase,
    internal val orderConfirmationUseCase: OrderConfirmationUseCase
) : ViewModel() {
    private val _paymentStatusResponse = MutableStateFlow<PaymentStatusResponse?>(null)
    val paymentStatusResponse = _paymentStatusResponse as StateFlow<PaymentStatusResponse?>

    /**
     * Pairs an OrderStatus with a detail string, either a serialized response or a failure text;
     * it is null until the first result.
     */
    internal val _orderStatus = MutableStateFlow<Pair<OrderStatus, String>?>(null)
    val orderStatus = _orderStatus as StateFlow<Pair<OrderStatus, String>?>
    /**
     * A rendezvous channel: a send suspends until a collector takes the value, and each value
     * reaches only one collector.
     */
    private val _error = Channel<String?>()
    private val error: Flow<String?> = _error.receiveAsFlow()

    // The names the split-off steps (checkPaymentStatus, ...) use.
    internal val paymentStatusResponseFlow get() = _paymentStatusResponse
    internal val errorChannel get() = _error

    override fun onCleared() {
        // Closing ends the receiveAsFlow, so its collectors complete.
        _error.close()
        super.onCleared()
    }

}
