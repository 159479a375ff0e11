/*
 * Exposes the orders listing cache as Rx calls that read and save a page number; both downcast the
 * injected OrderListingCache, so any other implementation throws ClassCastException.
 */
package `in`.zennobex.android.data.store.orders.listing

import io.reactivex.Completable
import io.reactivex.Single
import `in`.zennobex.android.cache.impl.orders.listing.OrdersListingCache
import `in`.zennobex.android.data.repository.orders.listing.OrderListingCache

class OrdersListingCacheDataStore(
    private val ordersListingCache: OrderListingCache
) {

    fun getLastPage(): Single<Int> {
        return (ordersListingCache as OrdersListingCache).getOrdersSingle()
    }

    fun saveLastPage(page: Int): Completable {
        return (ordersListingCache as OrdersListingCache).saveOrdersPageNo(page)
    }

}
