/*
 * Suspends while the view model's UI events are handed one by one to ManageAddressFlowCollector.
 */
package `in`.zennobex.android.activity.customerinfo

class AddressUiObserver(
    private val activity: ManageAddressActivity
) {
    suspend fun observe() {
        activity.viewModel.uiEvents.collect(ManageAddressFlowCollector(activity))
    }
}
