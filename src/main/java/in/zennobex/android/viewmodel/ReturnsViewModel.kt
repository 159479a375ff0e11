/*
 * Relays one-off UI events, back press or opening the sample invoice, to collectors of uiEvents.
 */
package `in`.zennobex.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ReturnsViewModel : ViewModel() {

    /**
     * With no replay or buffer, emit waits for every current subscriber, and an event sent while
     * nobody collects is dropped.
     */
    private val _uiEvents = MutableSharedFlow<UiEvent>()
    val uiEvents: SharedFlow<UiEvent> = _uiEvents

    fun sendEvent(event: UiEvent) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    sealed class UiEvent {
        data object BackPressed : UiEvent()
        data object OpenSampleInvoice : UiEvent()
    }
}
