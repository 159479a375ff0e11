/*
 * Callback that asks the manage-address view model to recheck the "city" field.
 */
package `in`.zennobex.android.activity.customerinfo

class ManageAddressCityLambda(private val activity: ManageAddressActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.checkErrorState("city", true)
    }
}
