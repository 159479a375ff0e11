/*
 * Selects an existing address and passes a successful response to the callback; otherwise it emits
 * the response's message bar, if any. The selecting state is hidden after every outcome, including
 * errors.
 */
package `in`.zennobex.android.viewmodel.customerinfo

import `in`.zennobex.android.api.response.AddressResponse
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hscheckout.util.updateState
import `in`.zennobex.android.ui.customeinfo.AddressUiState

internal suspend fun ManageAddressViewModel.selectAddress(
    scope: kotlinx.coroutines.CoroutineScope,
    addressId: String,
    onResult: (AddressResponse) -> Unit
) {
    val result = selectAddressUseCase.invoke(addressId)
    if (result is UiResult.Success) {
        if (result.data != null && result.data.isSuccessful()) {
            onResult(result.data)
        } else if (result.data?.messageBar != null) {
            emitEvent(ManageAddressViewModel.UiEvent.MessageBarEvent(result.data.messageBar))
        } else if (!result.data?.messageBars.isNullOrEmpty()) {
            emitEvent(ManageAddressViewModel.UiEvent.MessageBarEvent(result.data?.messageBars?.firstOrNull()))
        }
    }
    mutableUiState.updateState(scope,
        SelectAddressCoroutine2.HideSelectingState
    )
}

private object SelectAddressCoroutine2 {
    val HideSelectingState: (AddressUiState) -> AddressUiState = { AddressUiState(false) }
}
