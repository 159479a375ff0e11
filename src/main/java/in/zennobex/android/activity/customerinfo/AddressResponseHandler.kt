/*
 * Handles the reply to saving an address on ManageAddressActivity. It logs the save to analytics,
 * flagging a new address when the view model's mode is "MODE_CREATE", and shows any non-empty
 * pop-up message as a toast. In cart flow it then selects the saved address through
 * ManageAddressSelectListener. In other flows it returns RESULT_OK and closes the screen.
 */
package `in`.zennobex.android.activity.customerinfo

import android.app.Activity
import `in`.zennobex.android.analytics.AddressAnalytics
import `in`.zennobex.android.api.response.AddressResponse
import `in`.zennobex.android.components.util.ToastUtils

class AddressResponseHandler(private val activity: ManageAddressActivity) : (AddressResponse?) -> Unit {
    override fun invoke(response: AddressResponse?) {
        val addressItem = activity.pickAddressItem(response)
        AddressAnalytics.trackAddressSaved(
            activity.pickAddressItem(response),
            activity.viewModel.source,
            activity.viewModel.mode == "MODE_CREATE"
        )
        if (!response?.popUpMessage.isNullOrEmpty()) {
            ToastUtils.showToast(activity, response?.popUpMessage.toString())
        }
        if (activity.viewModel.isCartFlow()) {
            // In cart flow, a reply with no address id leaves the screen open and selects nothing.
            if (addressItem?.id != null) {
                val listener = ManageAddressSelectListener(addressItem, activity)
                val input = addressItem.id.toString()
                activity.viewModel.selectAddress(input, listener)
            }
        } else {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
