/*
 * Emits the given PdpEvent into the view model's mutable UI event flow.
 */
package `in`.zennobex.android.hspdp.ui.viewmodel

import `in`.zennobex.android.hspdp.ui.enums.PdpEvent

internal suspend fun ProductDetailViewModel.setUIEvent(uiEvent: PdpEvent) {
    mutableUiEvent.emit(uiEvent)
}
