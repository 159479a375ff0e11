/*
 * Callback that asks the manage-address view model to recheck the "cellPhone" field.
 */
package `in`.zennobex.android.activity.customerinfo

class ManageAddressPhoneLambda(private val activity: ManageAddressActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.checkErrorState("cellPhone", true)
    }
}
