/*
 * Wraps an ExchangeCache so that each method forwards its arguments unchanged to one cache call
 * and returns that call's result as is. Writes return Completable and most reads return Single<*>,
 * so callers subscribe to learn of completion or errors and must cast read results themselves. One
 * read, getProductExchangedItem, is synchronous and hands back its value directly.
 */
package `in`.zennobex.android.data.store.exchange

import `in`.zennobex.android.data.repository.exchange.ExchangeCache
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.model.exchange.ProductExchangedItem
import `in`.zennobex.android.domain.response.exchange.ExchangeAddressResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeConfirmationResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeItemResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeOrderResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeSizeResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The cache is the only state; this class keeps no copy of what it saves or reads.
 */
class ExchangeableItemCacheDataStore(private val exchangeableItemCache: ExchangeCache) {

    fun saveExchangeableItem(exchangeableItemResponse: ExchangeOrderResponse): Completable {
        return exchangeableItemCache.saveExchangeableItem(exchangeableItemResponse)
    }

    /**
     * Star projection: the element type is unknown to callers, so they must check or cast what the
     * Single emits.
     */
    fun getExchangeableItems(): Single<*> {
        return exchangeableItemCache.get()
    }

    fun getExchangeableItemAction(orderItemId: String): Single<*> {
        return exchangeableItemCache.getExchangeAction(orderItemId)
    }

    fun saveExchangeAddress(exchangeAddressResponse: ExchangeAddressResponse): Completable {
        return exchangeableItemCache.saveExchangeAddress(exchangeAddressResponse)
    }

    /**
     * Saving here goes through the cache's update call, with the response first and then
     * orderItemId, quantity and selectedSize in that order.
     */
    fun saveExchangeFetchSize( exchangeFetchSizeResponse: ExchangeSizeResponse,
                               orderItemId: String,
                               quantity: Int,
                               selectedSize: Int): Completable {

        return exchangeableItemCache.updateExchangeFetchSize( exchangeFetchSizeResponse,
                                                              orderItemId,
                                                              quantity,
                                                              selectedSize)
    }

    fun getExchangeableItemSummaries(): Single<*> {
        return exchangeableItemCache.getExchangeItemSummaries()
    }

    fun saveExchangeItemSummary(exchangeItemSummaryResponse:ExchangeItemResponse): Completable{
        return exchangeableItemCache.saveExchangeSummary(exchangeItemSummaryResponse)
    }

    fun saveExchangeConfirmation(exchangeItemConfirmationResponse: ExchangeConfirmationResponse): Completable{
        return exchangeableItemCache.saveExchangeConfirmation(exchangeItemConfirmationResponse)
    }

    fun saveExchangeAbortedItem(exchangeAbortedItem: ExchangeAbortedItem): Completable{
        return exchangeableItemCache.saveExchangeProductAborted(exchangeAbortedItem)
    }

    fun saveOrderItem(savedOrderItem:OrderItem): Completable{
        return exchangeableItemCache.saveExchangeOrderItem(savedOrderItem)
    }

    fun getExchangeAbortedItems(): Single<*> {
        return exchangeableItemCache.getExchangeAbortedItems()
    }

    fun getExchangeableItemsByOrderId(orderId: String): Single<*>{
        return exchangeableItemCache.getExchangeableItemsByOrderId(orderId)
    }

    /**
     * Forwards to the cache's plural getExchangeableItemsByOrderItemId despite the singular name.
     */
    fun getExchangeableItemByOrderItemId(orderItemId: String): Single<*>{
        return exchangeableItemCache.getExchangeableItemsByOrderItemId(orderItemId)
    }

    /**
     * Unlike the other reads this is not wrapped in Single, so it runs on whatever thread calls
     * it, and anything the cache throws reaches the caller directly rather than as an onError.
     */
    fun getProductExchangedItem(orderItemId: String): ProductExchangedItem{
        return exchangeableItemCache.getExchangeProductExchangedItem(orderItemId)
    }

    /**
     * Returns the cache's Completable untouched; subscribe to it for the clear to be observed.
     */
    fun clearExchangeableItems(): Completable {
        return exchangeableItemCache.clearExchangeableItems()
    }
}
