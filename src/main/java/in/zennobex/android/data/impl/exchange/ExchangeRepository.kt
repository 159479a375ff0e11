/*
 * Combines a remote store, a cache store and an analytics store, each taken from the injected
 * ExchangeDataStores, to run the exchange flow. Remote calls follow one pattern: the response is
 * written to the cache through a Completable and then re-emitted with andThen(Single.just(...)).
 * Subscribers therefore see the value only after the save completes, and a failed save fails the
 * whole Single. Other reads, such as options, delivery options and summaries, query the cache
 * store only. loadExchangeItem and fetchOrderExchanges try the cache first and go remote when it
 * is empty or when the caller forces it.
 */
package `in`.zennobex.android.data.impl.exchange

import `in`.zennobex.android.data.store.exchange.ExchangeDataStores
import `in`.zennobex.android.domain.model.exchange.ConfirmationParams
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.model.exchange.ProductExchangedAnalyticsResponse
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository as ExchangeRepositoryContract
import `in`.zennobex.android.domain.response.exchange.ExchangeOrderResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeSizeResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Every method asks the factory for its store on each call instead of holding store references in
 * fields.
 */
class ExchangeRepository(private val exchangeableItemDataStoreFactory: ExchangeDataStores) :
    ExchangeRepositoryContract {

    override fun clearExchangeItems(): Completable {
        return exchangeableItemDataStoreFactory
            .getExchangeableItemCacheDataStore()
            .clearExchangeableItems()
    }

    /**
     * The order response is saved with saveExchangeableItem before it is emitted.
     * fetchOrderExchanges reuses this method for both its forced path and its cache-miss path.
     */
    override fun fetchExchangeDetails(orderId: String) =
        exchangeableItemDataStoreFactory.getExchangeableItemRemoteDataStore()
            .fetchExchangeableItems(orderId)
            .flatMap { exchangeOrderResponse ->
                exchangeableItemDataStoreFactory
                    .getExchangeableItemCacheDataStore().saveExchangeableItem(exchangeOrderResponse)
                    .andThen(
                        Single.just(exchangeOrderResponse)
                    )
            }

    /**
     * The confirmation response is emitted only after saveExchangeConfirmation completes, so an
     * error from either step reaches the subscriber.
     */
    override fun confirmExchange(confirmationParams: ConfirmationParams) =
        exchangeableItemDataStoreFactory.getExchangeableItemRemoteDataStore()
            .confirmExchange(confirmationParams)
            .flatMap { exchangeConfirmationResponse ->
                exchangeableItemDataStoreFactory
                    .getExchangeableItemCacheDataStore()
                    .saveExchangeConfirmation(exchangeConfirmationResponse)
                    .andThen(
                        Single.just(exchangeConfirmationResponse)
                    )
            }

    override fun fetchExchangeOptions() =
        exchangeableItemDataStoreFactory
            .getExchangeableItemCacheDataStore()
            .getExchangeableItems()

    override fun fetchDeliveryOptions() =
        exchangeableItemDataStoreFactory.getExchangeableItemCacheDataStore()
            .getExchangeAbortedItems()

    /**
     * deliveryAction is sent to the remote fetchExchangeAddress, and the returned address response
     * is cached before it is emitted.
     */
    override fun submitDeliveryAction(deliveryAction: String) =
        exchangeableItemDataStoreFactory.getExchangeableItemRemoteDataStore()
            .fetchExchangeAddress(deliveryAction)
            .flatMap { exchangedDeliveryAddressResponse ->
                exchangeableItemDataStoreFactory
                    .getExchangeableItemCacheDataStore()
                    .saveExchangeAddress(exchangedDeliveryAddressResponse)
                    .andThen(
                        Single.just(exchangedDeliveryAddressResponse)
                    )
            }

    /**
     * The remote summary for orderItem within orderId is cached with saveExchangeItemSummary,
     * which fetchExchangeSummary later reads back through getExchangeableItemSummaries.
     */
    override fun saveExchangeOrderItem(
        orderItem: OrderItem,
        orderId: String
    ) = exchangeableItemDataStoreFactory.getExchangeableItemRemoteDataStore()
        .fetchExchangeItemSummary(orderItem, orderId)
        .flatMap { exchangeableItemResponse ->
            exchangeableItemDataStoreFactory.getExchangeableItemCacheDataStore()
                .saveExchangeItemSummary(exchangeableItemResponse)
                .andThen(
                    Single.just(exchangeableItemResponse)
                )
        }


    override fun fetchExchangeSummary() =
        exchangeableItemDataStoreFactory
            .getExchangeableItemCacheDataStore().getExchangeableItemSummaries()

    /**
     * Remote-then-cache path shared by both branches of loadExchangeItem.
     */
    private fun fetchExchangeSizes(
        pageNumber: Int,
        pageSize: Int,
        orderItemId: String
    ): Single<ExchangeSizeResponse> {
        // The cast runs inside map, so a response of another type surfaces as an onError rather
        // than a thrown exception.
        return exchangeableItemDataStoreFactory
            .getExchangeableItemRemoteDataStore()
            .fetchExchangeFetchSize(pageNumber, pageSize, orderItemId).map { it as ExchangeSizeResponse }
            .flatMap {
                // The cache entry is keyed with orderItemId, pageNumber and pageSize together.
                exchangeableItemDataStoreFactory.getExchangeableItemCacheDataStore()
                    .saveExchangeFetchSize(it, orderItemId, pageNumber, pageSize)
                    .andThen(Single.just(it))
            }
    }

    override fun loadExchangeItem(
        orderItemId: String,
        pageNumber: Int,
        pageSize: Int,
        isFetchRemote: Boolean
    ): Single<ExchangeSizeResponse> {
        // With isFetchRemote true, the cache is skipped. With it false, a cached response with
        // null or empty sizes triggers a remote fetch with the same arguments, and a response with
        // at least one size is returned as is. The cache read takes only orderItemId, so a cached
        // entry is returned whatever page is asked for.
        return if (isFetchRemote) {
            fetchExchangeSizes(pageNumber, pageSize, orderItemId)
        } else {
            // Falls back to the remote store when the cache holds no sizes
            exchangeableItemDataStoreFactory.getExchangeableItemCacheDataStore()
                .getExchangeableItemAction(orderItemId).map { it as ExchangeSizeResponse }
                .flatMap {
                    if (it.sizes.isNullOrEmpty()) fetchExchangeSizes(
                        pageNumber,
                        pageSize,
                        orderItemId
                    )
                    else {
                        Single.just(it)
                    }
                }
        }
    }

    /**
     * Forwards type and action straight to analytics trackEvent, and nothing is cached.
     */
    override fun saveDialogAction(type: String, action: String): Completable {
        return exchangeableItemDataStoreFactory.getExchangeAnalyticsDataStore()
            .trackEvent(type, action)
    }

    /**
     * Sends the aborted item to analytics only. abortExchange is the method that stores it in the
     * cache.
     */
    override fun saveAbortedItem(exchangeAbortedItem: ExchangeAbortedItem): Completable {
        return exchangeableItemDataStoreFactory.getExchangeAnalyticsDataStore()
            .trackExchangeAborted(exchangeAbortedItem)
    }

    /**
     * The cache lookup is evaluated when this method is called, before the returned Completable is
     * subscribed.
     */
    override fun cancelExchangeItem(orderItemId: String): Completable {
        return exchangeableItemDataStoreFactory.getExchangeAnalyticsDataStore()
            .trackProductExchanged(
                exchangeableItemDataStoreFactory.getExchangeableItemCacheDataStore()
                    .getProductExchangedItem(orderItemId)
            )
    }

    override fun trackExchangeAnalytics(productExchangedAnalyticsResponse: ProductExchangedAnalyticsResponse): Completable {
        return exchangeableItemDataStoreFactory.getExchangeAnalyticsDataStore()
            .trackExchangeResponse(productExchangedAnalyticsResponse)
    }

    /**
     * Returns Unit, so the result of trackExchangeFailure is not passed back to the caller.
     */
    override fun sendExchangeReason(reason: String) {
        exchangeableItemDataStoreFactory.getExchangeAnalyticsDataStore()
            .trackExchangeFailure(reason)
    }

    /**
     * With forceCall true, or when the cached response has null or empty orderItems, the remote
     * path runs and refreshes the cache. Otherwise the cached response is emitted.
     */
    override fun fetchOrderExchanges(orderId: String, forceCall: Boolean): Single<ExchangeOrderResponse> {
        return if (forceCall) {
            fetchExchangeDetails(orderId)
        } else {
            // Falls back to the remote store when the cache holds no order items
            exchangeableItemDataStoreFactory.getExchangeableItemCacheDataStore()
                .getExchangeableItemsByOrderId(orderId).map { it as ExchangeOrderResponse }
                .flatMap { exchangeOrderResponse ->
                    if (exchangeOrderResponse.orderItems.isNullOrEmpty()) {
                        fetchExchangeDetails(orderId)
                    } else {
                        Single.just(exchangeOrderResponse)
                    }
                }
        }
    }
    /**
     * Returns the cache store's getExchangeableItemByOrderItemId result unchanged.
     */
    override fun removeExchangeItem(orderItemId: String) =
        exchangeableItemDataStoreFactory.getExchangeableItemCacheDataStore().getExchangeableItemByOrderItemId(orderItemId)

    /**
     * Stores the aborted item in the cache, where fetchDeliveryOptions reads aborted items through
     * getExchangeAbortedItems.
     */
    override fun abortExchange(exchangeAbortedItem: ExchangeAbortedItem): Completable {
        return exchangeableItemDataStoreFactory.getExchangeableItemCacheDataStore().saveExchangeAbortedItem(exchangeAbortedItem)
    }

    override fun persistOrderItem(savedOrderItem: OrderItem): Completable {
        if (savedOrderItem.exchangeDialogAction != null) {
            // Safe calls are repeated because exchangeDialogAction is a mutable property, so
            // Kotlin cannot smart-cast it after the null check.
            val type = savedOrderItem.exchangeDialogAction?.type
            val action = savedOrderItem.exchangeDialogAction?.action
            // Tracking needs both fields. A dialog action with only a type, for example, is
            // dropped without an event.
            if (type != null && action != null) {
                exchangeableItemDataStoreFactory.getExchangeAnalyticsDataStore()
                    .trackEvent(type, action)
            }
        }
        // This mutates the caller's OrderItem, so the instance passed in loses its dialog action
        // even if saveOrderItem later fails. The cached item is always saved with a null dialog
        // action.
        savedOrderItem.exchangeDialogAction = null
        return exchangeableItemDataStoreFactory.getExchangeableItemCacheDataStore()
            .saveOrderItem(savedOrderItem)
    }
}
