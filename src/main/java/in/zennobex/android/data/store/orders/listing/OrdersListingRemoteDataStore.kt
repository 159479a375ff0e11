/*
 * Fetches one page of the orders listing from the remote layer, with the result wrapped in
 * ResultWrapper.
 */
package `in`.zennobex.android.data.store.orders.listing

import io.reactivex.Single
import `in`.zennobex.android.data.repository.orders.listing.OrderListingRemote
import `in`.zennobex.android.domain.response.orders.listing.OrdersListingResponse
import `in`.zennobex.android.domain.response.wrapper.ResultWrapper
import `in`.zennobex.android.remote.impl.orders.listing.OrdersRemoteSource

class OrdersListingRemoteDataStore(
    private val ordersListingRemote: OrderListingRemote
) {

    /**
     * Downcasts the injected OrderListingRemote to OrdersRemoteSource, so any other implementation
     * throws ClassCastException here; page is passed on unchecked.
     */
    fun fetchOrdersListing(page: Int): Single<ResultWrapper<OrdersListingResponse>> {
        return (ordersListingRemote as OrdersRemoteSource).fetchOrders(page)
    }

}
