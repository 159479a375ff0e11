/*
 * Selects one address for the address listing view model. It shows a loading state, calls the view
 * model's select use case with addressId, and passes the returned address to onAddressSelected
 * only on success. It then clears loading.
 */
package `in`.zennobex.android.viewmodel.customerinfo

import `in`.zennobex.android.api.response.AddressResponse
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hscheckout.util.updateState
import `in`.zennobex.android.ui.customeinfo.AddressUiState
import kotlinx.coroutines.CoroutineScope

class SelectAddressCoroutine(
    private val viewModel: AddressListingViewModel,
    private val addressId: String,
    private val onAddressSelected: (addressResponse: AddressResponse) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiState.updateState(scope) {
            AddressUiState(
                loading = true
            )
        }

        when (val result =
            viewModel.selectAddressUseCase.invoke(addressId)) {
            is UiResult.Success -> {
                onAddressSelected(result.data)
            }

            is UiResult.Error -> {
                // no action on error
            }
        }

        // Runs after both success and error, so loading is cleared whenever the use case returns a
        // result.
        viewModel.mutableUiState.updateState(scope) {
            AddressUiState(
                loading = false
            )
        }
    }
}
