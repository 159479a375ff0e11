/*
 * Collects the view model's UI events and forwards each one to the listener's activity.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.hsplp.ui.viewmodel.PLPGenieViewModel.GenieEvent

suspend fun PLPGenieViewModel.observeEvents(eventListener: GenieEvent) {
  uiEvents.collect(EventCollector(eventListener))
}
