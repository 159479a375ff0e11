/*
 * Before passing each emitted address list to the activity's adapter, marks the first primary item
 * in it as selected. A list with no primary item passes through unchanged.
 */
package `in`.zennobex.android.activity.customerinfo

import `in`.zennobex.android.api.model.AllAddressItem
import kotlinx.coroutines.flow.FlowCollector

class PrimaryAddressSelector(
    private val activity: AddressListingActivity
) : FlowCollector<List<AllAddressItem>> {

    override suspend fun emit(value: List<AllAddressItem>) {
        value.find { it.isPrimary }?.isSelected = true
        activity.adapter.updateList(value)
    }
}
