/*
 * Fetches the order confirmation for the view model's orderId on the IO dispatcher and turns the
 * result into state updates. A success whose action is "success" stores the response and then
 * resets the UI state. Any other success, or an error, puts an error message on the UI state
 * instead.
 */
package `in`.zennobex.android.hscheckout.viewmodel

import `in`.zennobex.android.hscheckout.StringResources
import `in`.zennobex.android.hscheckout.data.model.Result
import `in`.zennobex.android.hscheckout.domain.model.OrderConfirmationResponse
import `in`.zennobex.android.hscheckout.ui.model.OrderConfirmationUIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrderConfirmationViewModel.getOrderConfirmation() {
    // The use case call runs on Dispatchers.IO, and the when resumes on the caller's dispatcher,
    // so the state updates below happen there.
    when (val result =
        withContext(Dispatchers.IO) { `in`.zennobex.android.hscheckout.domain.usecase.OrderConfirmationCoroutine(this@getOrderConfirmation.orderConfirmationUseCase, this@getOrderConfirmation.orderId)() }) {
        is Result.Success -> {
            val orderConfirmationResponse =
                result.data as OrderConfirmationResponse?
            if ("success".equals(
                    orderConfirmationResponse?.action,
                    true
                )
            ) {
                updateState(
                    this.mutableConfirmationResponse,
                    { orderConfirmationResponse })
                updateState(
                    this.mutableUiState,
                    ResetUiState
                )
            } else {
                updateState(
                    this.mutableUiState,
                    {
                        OrderConfirmationUIState(
                            // Falls back to a string resource id when the response has no message
                            errorMessage = if (!orderConfirmationResponse?.message.isNullOrEmpty()) orderConfirmationResponse?.message
                            else StringResources.no_results_try_later
                        )
                    })
            }
        }

        is Result.Error -> {
            // A failed call passes its own message straight through, with no string resource
            // fallback.
            updateState(
                this.mutableUiState,
                {
                    OrderConfirmationUIState(
                        errorMessage = result.message
                    )
                })
        }
    }
}
