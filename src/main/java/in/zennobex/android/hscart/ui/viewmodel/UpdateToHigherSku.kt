/*
 * Switches an item to a higher size through updateToHigherSkuUseCase on Dispatchers.IO, with the
 * show and hide loading states around it. A successful response reloads the cart. An unsuccessful
 * one shows its dialog as a message, and an Error shows its userMessage.
 */
package `in`.zennobex.android.hscart.ui.viewmodel

import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hscheckout.util.updateState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CartViewModel.updateToHigherSku(params: Map<String, String>) {
    // coroutineScope gives updateState its scope and returns only after the request and its
    // handling finish.
    coroutineScope {

        // The loader is shown before the request and hidden at the end, after success, failure and
        // error alike.
        mutableUiState.updateState(this, ShowLoadingState)

        val result = withContext(Dispatchers.IO) {
            updateToHigherSkuUseCase.updateToHigherSku(params)
        }

        if (result is UiResult.Success) {

            // A Success with a null body fails the check below and has no dialog, so it ends with
            // neither a reload nor a message.
            val response = result.data as BaseResponse?

            if (response != null && response.isSuccessful()) {
                // On success no message is sent; the reload is the only visible outcome.
                reloadCart("Change to higher size")
            } else {

                (result.data as BaseResponse?)?.dialog?.let {
                    sendUIEvent(
                        CartViewModel.UiEvent.ShowMessage(it)
                    )
                }
            }

        } else if (result is UiResult.Error<*>) {

            CartViewModel.UiEvent.ShowMessage(
                message = result.userMessage
            ).let(::sendUIEvent)

        }

        mutableUiState.updateState(this, HideLoadingState)
    }
}
