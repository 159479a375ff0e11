/*
 * Holds one cache store and one remote store for order listings and hands each back unchanged, so
 * callers pick the data source themselves.
 */
package `in`.zennobex.android.data.store.orders.listing

class OrdersListingDataStoreFactory(
    private val ordersListingCacheDataStore: OrdersListingCacheDataStore,
    private val ordersListingRemoteDataStore: OrdersListingRemoteDataStore
) {

    fun getOrdersListingRemoteDataStore() =
        ordersListingRemoteDataStore

    fun getOrdersListingCacheDataStore() =
        ordersListingCacheDataStore
}
