/*
 * Sends a UI event on the view model's channel, suspending until the channel accepts it.
 */
package `in`.zennobex.android.viewmodel.customerinfo

internal suspend fun ManageAddressViewModel.sendUIEvent(event: ManageAddressViewModel.UiEvent) {
    this.uiEventChannel.send(event)
}
