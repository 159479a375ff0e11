/*
 * Sends one event into the address listing view model's UI event channel, suspending until the
 * channel accepts it.
 */
package `in`.zennobex.android.viewmodel.customerinfo

class SendUiEventCoroutine(
    private val viewModel: AddressListingViewModel,
    private val event: AddressListingViewModel.UiEvent,
) {

    suspend operator fun invoke() {
        viewModel.mutableUiEvents.send(event)
    }
}
