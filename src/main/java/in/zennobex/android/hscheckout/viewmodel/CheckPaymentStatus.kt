/*
 * Asks the payment status use case for one answer, running the call on the IO dispatcher, and
 * routes the outcome to paymentStatusResponseFlow or errorChannel on the caller's dispatcher.
 */
package `in`.zennobex.android.hscheckout.viewmodel

import `in`.zennobex.android.hscheckout.data.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Emits the status response only when action is "success". Any other success payload, or an error,
 * sends its message to the error channel instead.
 */
internal suspend fun HSPaymentViewModel.checkPaymentStatus(paymentId: Long) {
    val result = withContext(Dispatchers.IO) {
            `in`.zennobex.android.hscheckout.domain.usecase.CheckPaymentStatusCoroutine(paymentStatusUseCase, paymentId).checkPaymentStatus()
        }
        // Result kinds other than Success and Error produce nothing.
        when (result) {
            is Result.Success -> {
                when {
                    result.data?.action == "success" -> {
                        paymentStatusResponseFlow.emit(result.data)
                    }
                    else -> {
                        // Null data sends a null message.
                        errorChannel.send(result.data?.message)
                    }
                }
            }
            is Result.Error -> {
                errorChannel.send(result.message)
            }
            else -> {}
        }
}
