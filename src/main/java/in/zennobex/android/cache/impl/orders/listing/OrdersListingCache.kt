/*
 * Wraps the stored orders page number in RxJava types for reading and saving.
 */
package `in`.zennobex.android.cache.impl.orders.listing

import `in`.zennobex.android.cache.sharedpreferences.orders.OrdersPageStore
import `in`.zennobex.android.data.repository.orders.listing.OrderListingCache
import io.reactivex.Completable
import io.reactivex.Single

class OrdersListingCache(private val ordersSharedPreferences: OrdersPageStore) :
    OrderListingCache {
    fun getOrdersSingle(): Single<Int> {
        // The store is read when this method runs, not when the Single is subscribed.
        return Single.just(ordersSharedPreferences.getOrdersPageNo())
    }

    fun saveOrdersPageNo(pageNo: Int): Completable {
        return Completable.defer {
            // Nothing is written until the returned Completable is subscribed.
            ordersSharedPreferences.setOrdersPageNo(pageNo)
            Completable.complete()
        }
    }
}
