/*
 * Copies the order item from a successful request onto the fragment, where AddressListingObserver
 * reads its image and selected quantity. A success with no data stores null.
 */
package `in`.zennobex.android.ui.exchange

import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.presentation.state.Resource

class OrderItemObserver(
    private val fragment: ExchangeAddressListingFragment
) : (Resource<*>?) -> Unit {

    override fun invoke(resource: Resource<*>?) {
        if (resource != null && resource.status.name == "SUCCESS") {
            fragment.mOrderItem = resource.data as OrderItem?
        }
    }
}
