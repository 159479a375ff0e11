/*
 * Fetches the sample invoice once, when the view model is created. It publishes the result through
 * a StateFlow that starts as null.
 */
package `in`.zennobex.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.model.SampleInvoice
import `in`.zennobex.android.domain.usecase.SampleInvoiceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SampleInvoiceViewModel(private val sampleInvoiceUseCase: SampleInvoiceUseCase) :
    ViewModel() {

    init {
        viewModelScope.launch {
            // The use case switches to the IO dispatcher itself
            val result = sampleInvoiceUseCase()
            // Only a success updates the flow; an error or any other result leaves it null.
            when (result) {
                is UiResult.Success -> {
                    _sampleInvoice.emit(result.data)
                }

                else -> {}
            }

        }
    }

    /**
     * Stays null until the single fetch started at construction succeeds; this class starts no
     * second fetch.
     */
    private val _sampleInvoice = MutableStateFlow<SampleInvoice?>(null)
    val sampleInvoice: StateFlow<SampleInvoice?> = _sampleInvoice
}
