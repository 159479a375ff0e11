/*
 * Item callback that passes the tapped address to the listing screen's openManageAddress.
 */
package `in`.zennobex.android.activity.customerinfo

import `in`.zennobex.android.api.model.AllAddressItem

class AddressSelectLambda(private val activity: AddressListingActivity) : (AllAddressItem) -> Unit {
    override fun invoke(item: AllAddressItem) {
        activity.openManageAddress(item)
    }
}
