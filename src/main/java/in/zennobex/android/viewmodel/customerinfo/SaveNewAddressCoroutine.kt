/*
 * Saves an address from the manage-address screen: it shows the saving state, clears any message
 * bar, then updates the current address or creates a new one through a use case chosen by mode and
 * flow. A successful response goes to the caller's callback. Otherwise the code emits the first
 * message bar, a single message bar, a fallback text or the error's user message, and hides the
 * saving state. The lambdas in the private object are the state reducers passed to updateState.
 */
package `in`.zennobex.android.viewmodel.customerinfo

import android.app.Application
import `in`.zennobex.android.R
import `in`.zennobex.android.api.response.AddressResponse
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hscheckout.util.updateState
import `in`.zennobex.android.ui.customeinfo.AddressUiState

internal suspend fun ManageAddressViewModel.saveNewAddress(
    scope: kotlinx.coroutines.CoroutineScope,
    addressFields: Map<String, String>,
    onResult: (AddressResponse) -> Unit
) {
    mutableUiState.updateState(scope,
        SaveNewAddressCoroutine.ShowSavingState
    )
    emitEvent(ManageAddressViewModel.UiEvent.MessageBarEvent(null))

    // Any mode other than "MODE_CREATE" updates the current address. New addresses go through the
    // cart use case unless flow is "ACCOUNT_FLOW".
    val result = if (mode != "MODE_CREATE") {
        updateAddressUseCase.invoke(
            address.value?.id.toString(),
            addressFields
        )
    } else if (flow != "ACCOUNT_FLOW") {
        saveNewAddressCartUseCase.invoke(addressFields)
    } else {
        saveNewAddressUseCase.invoke(addressFields)
    }

    when {
        // Order matters here: the message bar list is tested before the single message bar, so
        // when a response carries both, only the first list entry is shown.
        result is UiResult.Success && result.data != null && result.data.isSuccessful() ->
            onResult(result.data)
        result is UiResult.Success && !result.data?.messageBars.isNullOrEmpty() -> {
            emitEvent(ManageAddressViewModel.UiEvent.MessageBarEvent(result.data?.messageBars?.firstOrNull()))
            mutableUiState.updateState(scope,
                SaveNewAddressCoroutine.HideSavingStateForMessageBars
            )
        }
        result is UiResult.Success && result.data?.messageBar != null -> {
            emitEvent(ManageAddressViewModel.UiEvent.MessageBarEvent(result.data.messageBar))
            mutableUiState.updateState(scope,
                SaveNewAddressCoroutine.HideSavingStateForMessageBar
            )
        }
        // Reached by a Success with no successful data and no bars; the result's message is shown,
        // or the localized fallback string if that message is null.
        result is UiResult.Success -> {
            emitEvent(
                ManageAddressViewModel.UiEvent.DisplayMessage(
                    result.message ?: getApplication<Application>().getString(R.string.no_results_try_later),
                    true
                )
            )
            mutableUiState.updateState(scope,
                SaveNewAddressCoroutine.HideSavingStateForFallback
            )
        }
        // The saving state is hidden even when the error has an empty user message and nothing is
        // shown.
        result is UiResult.Error -> {
            if (result.userMessage.isNotEmpty()) {
                emitEvent(ManageAddressViewModel.UiEvent.DisplayMessage(result.userMessage, true))
            }
            mutableUiState.updateState(scope,
                SaveNewAddressCoroutine.HideSavingStateForFailure
            )
        }
    }
}

private object SaveNewAddressCoroutine {
    val ShowSavingState: (AddressUiState) -> AddressUiState = { AddressUiState(true) }
    val HideSavingStateForMessageBars: (AddressUiState) -> AddressUiState = { AddressUiState(false) }
    val HideSavingStateForMessageBar: (AddressUiState) -> AddressUiState = { AddressUiState(false) }
    val HideSavingStateForFallback: (AddressUiState) -> AddressUiState = { AddressUiState(false) }
    val HideSavingStateForFailure: (AddressUiState) -> AddressUiState = { AddressUiState(false) }
}
