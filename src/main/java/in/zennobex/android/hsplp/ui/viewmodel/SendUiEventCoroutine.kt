/*
 * Sends the event from its own coroutine, so callers do not suspend.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.hsplp.ui.viewmodel.GenieViewModel.UiEvent
import kotlinx.coroutines.launch

internal fun GenieViewModel.sendUIEvent(event: UiEvent) {
    viewModelScope.launch {
        uiListenerChannel.send(event)
    }
}
