/*
 * Passes each exchange analytics call straight to ExchangeAnalyticsRepository and adds no logic of
 * its own.
 */
package `in`.zennobex.android.data.store.exchange

import `in`.zennobex.android.data.repository.exchange.ExchangeAnalyticsRepository
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.ProductExchangedAnalyticsResponse
import `in`.zennobex.android.domain.model.exchange.ProductExchangedItem
import io.reactivex.Completable

/**
 * Data store that forwards exchange analytics events to the [ExchangeAnalyticsRepository].
 *
 */
class ExchangeAnalyticsDataStore(private val exchangeAnalytics: ExchangeAnalyticsRepository) {

    /**
     * The repository's Completable is returned as is, so subscribing and error handling are left
     * to the caller.
     */
    fun trackEvent(type: String, action: String): Completable = exchangeAnalytics.sendExchangeStatus(type, action)

    fun trackExchangeAborted(exchangeAbortedItem: ExchangeAbortedItem) = exchangeAnalytics.trackAbortedExchange(exchangeAbortedItem)

    fun trackProductExchanged(productExchangedItem: ProductExchangedItem) = exchangeAnalytics.trackProductExchanged(productExchangedItem)

    fun trackExchangeResponse(productExchangedAnalyticsResponse: ProductExchangedAnalyticsResponse) = exchangeAnalytics.sendAnalyticsResponse(productExchangedAnalyticsResponse)

    /**
     * Unlike the other methods, this one drops the result of removeExchange, so callers get
     * nothing back to subscribe to or check.
     */
    fun trackExchangeFailure(reason: String) {
        exchangeAnalytics.removeExchange(reason)
    }
}
