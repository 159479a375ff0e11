/*
 * Loads one page of orders, keeping the last requested page number in the cache store so repeated
 * calls step forward through pages. A refresh resets the stored page to 1; otherwise the stored
 * page plus one (or 1 if none) is saved, then passed to the remote fetch.
 */
package `in`.zennobex.android.data.impl.orders.listing

import `in`.zennobex.android.data.store.orders.listing.OrdersListingDataStoreFactory
import `in`.zennobex.android.domain.repository.orders.listing.OrderListingRepository
import io.reactivex.Single

class OrdersListingRepositoryImpl(
    private val ordersListingDataStoreFactory: OrdersListingDataStoreFactory
): OrderListingRepository {

    fun loadOrders(refresh: Boolean) =
        (
                if(refresh) ordersListingDataStoreFactory.getOrdersListingCacheDataStore().saveLastPage(1).andThen(Single.just(1))
                else ordersListingDataStoreFactory.getOrdersListingCacheDataStore().getLastPage()
                    .flatMap {
                        // Next page after the stored one; the first page is 1
                        val page = if (it != 0) 1 + it else 1
                        // The page is saved before fetching, so it advances even if the remote
                        // fetch then fails.
                        ordersListingDataStoreFactory.getOrdersListingCacheDataStore().saveLastPage(page).andThen(Single.just(page))
                    }
            ).flatMap {
                ordersListingDataStoreFactory.getOrdersListingRemoteDataStore().fetchOrdersListing(it)
            }
}
