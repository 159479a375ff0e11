/*
 * Item callback that asks the address listing screen to show its remove dialog for the given
 * address.
 */
package `in`.zennobex.android.activity.customerinfo

import `in`.zennobex.android.api.model.AllAddressItem

class AddressItemHandlerLambda(private val activity: AddressListingActivity) : (AllAddressItem) -> Unit {
    override fun invoke(item: AllAddressItem) {
        activity.showRemoveDialog(item)
    }
}
