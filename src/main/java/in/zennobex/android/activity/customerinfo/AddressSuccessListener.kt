/*
 * Handles an address response for one item from the listing screen. It drops the stored
 * selected-address id when it matches this item, records an address-updated analytics event with
 * the screen the user came from, and shows any non-empty pop-up message as a toast.
 */
package `in`.zennobex.android.activity.customerinfo

import `in`.zennobex.android.analytics.AddressAnalytics
import `in`.zennobex.android.api.model.AllAddressItem
import `in`.zennobex.android.api.response.AddressResponse
import `in`.zennobex.android.components.util.AppUtils
import `in`.zennobex.android.db.AppPreferences

class AddressSuccessListener(
    private val activity: AddressListingActivity,
    private val item: AllAddressItem
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        // Any other result type throws ClassCastException.
        val response = result as AddressResponse
        val preselectedAddressId = AppPreferences.getUserAddressSelected()
        // Clear the stored selection if it pointed at this address
        if (item.id == preselectedAddressId) {
            AppPreferences.setUserAddressSelected(-1)
        }
        AddressAnalytics.trackAddressUpdated(item, activity.viewModel.fromScreen, null)
        val popUpMessage = response.popUpMessage
        if (!popUpMessage.isNullOrEmpty()) {
            AppUtils.showToast(activity, popUpMessage)
        }
    }
}
