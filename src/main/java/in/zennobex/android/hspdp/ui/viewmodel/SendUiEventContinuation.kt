/*
 * Suspends until the UI events channel accepts the event.
 */
package `in`.zennobex.android.hspdp.ui.viewmodel

suspend fun PinCodeSelectionViewModel.sendUIEvent(action: PinCodeSelectionViewModel.PinCodeSelectionUiEvent) {
    uiEventsChannel.send(action)
}
