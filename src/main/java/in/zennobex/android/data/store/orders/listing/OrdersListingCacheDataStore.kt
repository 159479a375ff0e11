package `in`.zennobex.android.data.store.orders.listing

import io.reactivex.Completable
import io.reactivex.Single
import `in`.zennobex.android.cache.impl.orders.listing.OrdersListingCache
import `in`.zennobex.android.data.repository.orders.listing.OrderListingCache

/**
 * Works only when the injected cache is an OrdersListingCache. Both methods cast to it and
 * otherwise throw ClassCastException.
 */
class OrdersListingCacheDataStore(
    private val ordersListingCache: OrderListingCache
) {

    fun getCount(): Single<Int> {
        return (ordersListingCache as OrdersListingCache).getOrdersSingle()
    }

    fun evictOrder(orderId: Int): Completable {
        return (ordersListingCache as OrdersListingCache).deleteOrder(orderId)
    }

}
