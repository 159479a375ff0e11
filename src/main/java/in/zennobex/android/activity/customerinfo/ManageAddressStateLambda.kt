/*
 * Callback that asks the manage-address view model to recheck the "state" field.
 */
package `in`.zennobex.android.activity.customerinfo

class ManageAddressStateLambda(private val activity: ManageAddressActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.checkErrorState("state", true)
    }
}
