/*
 * Verifies invoice codes through the returns holder on the view model's coroutine scope. It
 * reports the outcome through a plain callback instead of an observable stream.
 */
package `in`.zennobex.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.model.VerifyReturn
import `in`.zennobex.android.domain.usecase.ReturnsRepositoryHolder
import kotlinx.coroutines.launch

class ReturnsVerifyViewModel(private val verifyReturnUseCase: ReturnsRepositoryHolder) :
    ViewModel() {

    fun verifyInvoiceCode(
        invoiceCodes: Map<String, String>,
        onResult: (VerifyReturn?, String?) -> Unit
    ) {
        // onResult gets data and message on success, or null data with the message on error. It is
        // never called for any other UiResult, or if the scope is cancelled first.
        viewModelScope.launch {
            // The use case switches to the IO dispatcher itself
            when (val uiResult = verifyReturnUseCase(invoiceCodes)) {
                is UiResult.Success -> onResult(uiResult.data, uiResult.message)
                is UiResult.Error -> onResult(null, uiResult.message)
                else -> {}
            }
        }
    }
}
