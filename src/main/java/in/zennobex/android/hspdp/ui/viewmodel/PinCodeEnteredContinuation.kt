/*
 * Verifies an entered pin code for the product on the IO dispatcher. Meanwhile the dialog button
 * is disabled and shows loading. The outcome reaches the UI as an event.
 */
package `in`.zennobex.android.hspdp.ui.viewmodel

import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hspdp.ui.model.PinCodeDialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun PinCodeSelectionViewModel.pinCodeEntered(pinCode: String) {
    updateButtonState(PinCodeDialogState(enabled = false, loading = true))
    val response =
        withContext(Dispatchers.IO) { verifyPinCodeUseCase(productId, pinCode) }
    // Success needs both a Success result and data whose isSuccessful() is true; anything else,
    // null data included, takes the error branch.
    if (response is UiResult.Success && response.data?.isSuccessful() == true) {
        response.data?.let {
            selectedAddress.value?.let { address ->
                AppPreferences.selectedAddressId = address.id.unboxOrZero()
            }
            viewModelScope.launch {
                sendUIEvent(PinCodeSelectionViewModel.PinCodeSelectionUiEvent.PinCodeVerificationResult(it, pinCode))
            }
        }
        updateButtonState(PinCodeDialogState(enabled = true, loading = false))
    } else {
        viewModelScope.launch { sendUIEvent(PinCodeSelectionViewModel.PinCodeSelectionUiEvent.UiError(response.message)) }
        // After a failure the button goes back to the default PinCodeDialogState, not the explicit
        // enabled state used on success.
        updateButtonState(PinCodeDialogState())
    }
}
