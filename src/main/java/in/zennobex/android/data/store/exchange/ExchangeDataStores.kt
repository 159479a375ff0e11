/*
 * Bundles the exchange cache, remote and analytics stores into one object; each getter returns the
 * same instance passed to the constructor, so all callers share those three stores.
 */
package `in`.zennobex.android.data.store.exchange

class ExchangeDataStores(
        private val exchangeableItemCacheDataStore: ExchangeableItemCacheDataStore,
        private val exchangeableItemRemoteDataStore: ExchangeableItemRemoteDataStore,
        private val exchangeAnalyticsDataStore: ExchangeAnalyticsDataStore
) {

    fun getExchangeableItemCacheDataStore(): ExchangeableItemCacheDataStore {
        return exchangeableItemCacheDataStore
    }

    fun getExchangeAnalyticsDataStore(): ExchangeAnalyticsDataStore {
        return exchangeAnalyticsDataStore
    }

    fun getExchangeableItemRemoteDataStore(): ExchangeableItemRemoteDataStore {
        return exchangeableItemRemoteDataStore
    }

}
