/*
 * Places the order for HSCheckoutViewModel. PlaceOrderCoroutine runs on IO, then one outcome goes
 * out through placeOrderResponseFlow, messageBarsChannel or errorChannel. After a successful
 * order, the caller's flags choose the next step: confirmationChannel gets a Confirmation event,
 * or an InitDortaRixRequest built from the order's recordId goes to initDortaRixSession. The
 * request's paymentCode and creditsApplied, together with disableDortaRix and useSavedCard, decide
 * that follow-up.
 */
package `in`.zennobex.android.hscheckout.viewmodel

import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.hscheckout.data.model.MessageBar
import `in`.zennobex.android.hscheckout.data.model.Result
import `in`.zennobex.android.hscheckout.domain.model.InitDortaRixRequest
import `in`.zennobex.android.hscheckout.domain.model.PlaceOrderRequest
import `in`.zennobex.android.hscheckout.domain.model.PlaceOrderResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Places the order, then either confirms directly or starts a DortaRix session. Every outcome other
 * than a success action returns early, so failed orders never reach the payment step.
 */
internal suspend fun HSCheckoutViewModel.startCheckout(
    checkoutRequest: PlaceOrderRequest,
    disableDortaRix: Boolean,
    useSavedCard: Boolean,
) {
    // Only the use-case call runs on IO; the emits, sends and follow-up run on the caller's
    // dispatcher.
    val result = withContext(Dispatchers.IO) {
        `in`.zennobex.android.hscheckout.domain.usecase.PlaceOrderCoroutine(placeOrderUseCase, checkoutRequest).placeOrder()
    }

    when (result) {
        is Result.Success -> {
            when {
                result.data?.action == "success" -> {
                    // The response is emitted before the follow-up below, so collectors see it
                    // before confirmation or the session starts.
                    placeOrderResponseFlow.emit(result.data)
                }

                // A message-bar list takes precedence over a single bar, which takes precedence
                // over the plain message.
                result.data?.messageBars != null -> {
                    messageBarsChannel.send(result.data?.messageBars?.map { messageBar ->
                        MessageBar.fromResponse(messageBar)
                    }.orEmpty())
                    return
                }

                result.data?.messageBar != null -> {
                    result.data?.messageBar?.let { messageBar ->
                        messageBarsChannel.send(
                            listOf(MessageBar.fromResponse(messageBar))
                        )
                    }
                    return
                }

                else -> {
                    // Null data sends a null message.
                    errorChannel.send(result.data?.message)
                    return
                }
            }
        }

        is Result.Error -> {
            errorChannel.send(result.message)
            return
        }

        else -> return
    }
    // Cash on delivery and disabled DortaRix go straight to confirmation
    if (disableDortaRix || checkoutRequest.paymentCode == "COD") {
        // For example, paymentCode "COD" with disableDortaRix false still confirms directly.
        confirmationChannel.send(HSCheckoutViewModel.UiEvent.Confirmation)
    } else {
        // The cast holds because only a Success whose action is "success" gets past the when
        // above.
        val dortarixReq = InitDortaRixRequest(
            paymentAction = "paymentPage",
            paymentGateway = "DORTARIX",
            recordId = ((result as Result.Success<*>).data as PlaceOrderResponse).recordId,
            creditsApplied = checkoutRequest.creditsApplied,
            quickPayEnabled = useSavedCard,
        )
        // Launched separately so startCheckout returns without waiting for the DortaRix session. The
        // session runs only as long as the view model's scope.
        viewModelScope.launch {
            // The request carries quickPayEnabled from useSavedCard and the same creditsApplied
            // value the order was placed with.
            initDortaRixSession(dortarixReq)
        }
    }
}
