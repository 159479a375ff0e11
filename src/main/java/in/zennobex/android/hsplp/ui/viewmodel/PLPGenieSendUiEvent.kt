/*
 * Sends a UI event into the channel, suspending until the channel accepts it.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.hsplp.ui.viewmodel.PLPGenieViewModel.UiEvent

suspend fun PLPGenieViewModel.sendUiEvent(value: UiEvent) {
  uiEventChannel.send(value)
}
