/*
 * Holds the state of one product exchange in ExchangeSharedPreferences: the exchangeable order
 * with its items, the selected item, the fetched sizes, the summary, the address, the
 * confirmation, the analytics record and the aborted data. Each save writes synchronously and
 * returns an already-completed Completable, and several store the response only when its action is
 * "success". saveExchangeOrderItem rewrites the stored order with one item swapped in, and also
 * records that item as the selection. saveExchangeConfirmation then merges the selection, the
 * order and a summary saved earlier into an analytics record. clearExchangeableItems writes null
 * into every slot.
 */
package `in`.zennobex.android.cache.impl.exchange

import `in`.zennobex.android.cache.sharedpreferences.exchange.ExchangeSharedPreferences
import org.apache.commons.lang3.StringUtils
import `in`.zennobex.android.data.repository.exchange.ExchangeCache
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.model.exchange.ProductExchangedAnalyticsResponse
import `in`.zennobex.android.domain.model.exchange.ProductExchangedItem
import `in`.zennobex.android.domain.response.exchange.ExchangeAddressResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeConfirmationResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeItemResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeOrderResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeSizeResponse
import io.reactivex.Completable
import io.reactivex.Single

class ExchangeCacheImpl constructor(private val exchangeSharedPreferences: ExchangeSharedPreferences) : ExchangeCache {

    /**
     * Starts from a default ProductExchangedItem and copies fields from each stored item whose
     * orderItemId matches exactly (case-sensitive). With no break the last match wins, and a
     * missing order or an unmatched id yields the untouched default item.
     */
    override fun getExchangeProductExchangedItem(orderItemId: String): ProductExchangedItem {
        val productExchangedItem = ProductExchangedItem()
        val orderItemResponse = exchangeSharedPreferences.exchangeableItemResponse
        if (orderItemResponse != null) {
            val orderItemList = orderItemResponse.orderItems
            if (orderItemList != null && !orderItemList.isEmpty()) {
                for (orderItem in orderItemList) {
                    if (orderItem.orderItemId.equals(orderItemId, ignoreCase = false)) {
                        productExchangedItem.orderId = orderItemResponse.orderId.toString()
                        productExchangedItem.sku = orderItem.sku
                        productExchangedItem.itemPrice = orderItem.price
                        productExchangedItem.category = orderItem.category
                        productExchangedItem.subCategory = orderItem.subCategory
                        productExchangedItem.productType = orderItem.productType
                    }
                }
            }
        }
        return productExchangedItem
    }

    /**
     * Stamps the request parameters onto the passed response object itself, with pos stored as the
     * quantity, before saving it. getExchangeAction later uses orderItemIdParam to tell whether
     * the stored sizes belong to a given item.
     */
    override fun updateExchangeFetchSize(exchangeFetchSizeResponse: ExchangeSizeResponse, orderItemId: String, selectedReasonId: Int, pos: Int): Completable {
        exchangeFetchSizeResponse.orderItemIdParam = orderItemId
        exchangeFetchSizeResponse.reasonIdParam = selectedReasonId
        exchangeFetchSizeResponse.quantityParam = pos
        exchangeSharedPreferences.saveFetchSizeItemResponse(exchangeFetchSizeResponse)
        return Completable.complete()
    }

    override fun getExchangeableItemsByOrderId(orderId: String): Single<*> {
        val exchangeOrderResponse = exchangeSharedPreferences.exchangeableItemResponse
        // parseLong throws NumberFormatException for non-numeric text, before any Single exists;
        // "042" and "42" both parse to 42.
        val cOrder = java.lang.Long.parseLong(orderId)

        // The stored order is returned only if it has at least one item and its id equals the
        // parsed one, e.g. stored 42 with argument "42". Every other case gives an empty
        // ExchangeOrderResponse rather than an error.
        if (exchangeOrderResponse != null && exchangeOrderResponse.orderItems != null && !exchangeOrderResponse.orderItems!!.isEmpty()) {
            if (exchangeOrderResponse.orderId == cOrder) {
                return Single.just(exchangeOrderResponse)
            }
        }

        return Single.just(ExchangeOrderResponse())
    }

    /**
     * Rebuilds the item list in its original order, putting savedOrderItem in place of any item
     * with the same non-empty orderItemId. Stored [A, B, C] with a new B gives [A, B', C]; an id
     * that matches nothing leaves the list as it was and does not append the item.
     */
    override fun saveExchangeOrderItem(savedOrderItem: OrderItem): Completable {
        val savedExchangeOrderItemResponse = exchangeSharedPreferences.exchangeableItemResponse
        val exchangeOrderItemResponse = ExchangeOrderResponse()
        val orderItemList = ArrayList<OrderItem>()
        // With no stored order nothing is written, not even the selected item.
        if (savedExchangeOrderItemResponse != null) {
            if (savedExchangeOrderItemResponse.orderItems != null && !savedExchangeOrderItemResponse.orderItems!!.isEmpty()) {
                for (orderItem in savedExchangeOrderItemResponse.orderItems!!) {
                    if (StringUtils.isNotEmpty(orderItem.orderItemId)) {
                        if (orderItem.orderItemId == savedOrderItem.orderItemId) {
                            orderItemList.add(savedOrderItem)
                            continue
                        }
                    }

                    orderItemList.add(orderItem)
                }
            }

            // Only these five header fields and the rebuilt list are carried into the new response
            // that replaces the stored one.
            exchangeOrderItemResponse.orderId = savedExchangeOrderItemResponse.orderId
            exchangeOrderItemResponse.orderBarCode = savedExchangeOrderItemResponse.orderBarCode
            exchangeOrderItemResponse.postage = savedExchangeOrderItemResponse.postage
            exchangeOrderItemResponse.payMethod = savedExchangeOrderItemResponse.payMethod
            exchangeOrderItemResponse.exchangeHeaderText = savedExchangeOrderItemResponse.exchangeHeaderText
            exchangeOrderItemResponse.orderItems = orderItemList

            exchangeSharedPreferences.saveExchangeableItemResponse(exchangeOrderItemResponse)
            // Recorded as the selection that saveExchangeConfirmation reads for the reason,
            // quantity, price and sku.
            exchangeSharedPreferences.saveSelectedItemResponse(savedOrderItem)
        }

        return Completable.complete()
    }

    override fun saveExchangeConfirmation(exchangeItemConfirmationResponse: ExchangeConfirmationResponse): Completable {
        val action = exchangeItemConfirmationResponse.action
        // A null action or any text other than "success" in any letter case stores nothing at all;
        // "SUCCESS" passes.
        if (action != null && action.equals("success", ignoreCase = true)) {
            val lExchangeOrderItem = exchangeSharedPreferences.selectedItemResponse
            val exchangeOrderResponse = exchangeSharedPreferences.exchangeableItemResponse
            val productExchangedSummaryResponse = exchangeSharedPreferences.productExchangedSummaryResponse
            var exchangeReason: String? = null
            if (lExchangeOrderItem != null) {
                // A non-empty written reason takes priority over the reason picked from the list.
                exchangeReason = if (StringUtils.isNotEmpty(lExchangeOrderItem.writtenReasonText))
                    lExchangeOrderItem.writtenReasonText
                else
                    lExchangeOrderItem.selectedReasonText
            }
            var productExchangedAnalyticsResponse: ProductExchangedAnalyticsResponse? = null

            // The analytics record is built only when saveExchangeSummary stored a summary
            // earlier. The confirmation itself is saved whether or not one exists.
            if (productExchangedSummaryResponse != null) {
                val exchangeAddressItem = productExchangedSummaryResponse.address
                // Missing order, selection or address values pass through as null. Postage and
                // orderId are the exceptions: they go through toString, so with no stored order
                // they become the text "null".
                productExchangedAnalyticsResponse = ProductExchangedAnalyticsResponse(
                        exchangeReason,
                        if (exchangeOrderResponse != null) exchangeOrderResponse.payMethod else null,
                        productExchangedSummaryResponse.daysSinceOrder,
                        productExchangedSummaryResponse.daysSinceShipped,
                        productExchangedSummaryResponse.daysSinceDelivery,
                        exchangeAddressItem?.zipCode,
                        exchangeAddressItem?.city,
                        exchangeAddressItem?.state,
                        lExchangeOrderItem?.selectedProductQuantity,
                        lExchangeOrderItem?.price,
                        productExchangedSummaryResponse.category,
                        productExchangedSummaryResponse.subCategory,
                        productExchangedSummaryResponse.productType,
                        productExchangedSummaryResponse.fromAge,
                        productExchangedSummaryResponse.toAge,
                        productExchangedSummaryResponse.gender,
                        productExchangedSummaryResponse.hbt,
                        productExchangedSummaryResponse.merchType,
                        (if (exchangeOrderResponse != null) exchangeOrderResponse.postage else null).toString(),
                        if (exchangeOrderResponse != null) exchangeOrderResponse.orderBarCode else null,
                        (if (exchangeOrderResponse != null) exchangeOrderResponse.orderId else null).toString(),
                        lExchangeOrderItem?.sku,
                        productExchangedSummaryResponse.style,
                        productExchangedSummaryResponse.season,
                        productExchangedSummaryResponse.pattern,
                        productExchangedSummaryResponse.character,
                        productExchangedSummaryResponse.weave,
                        productExchangedSummaryResponse.subProductType)
                exchangeSharedPreferences.saveProductExchangedAnalyticsResponse(productExchangedAnalyticsResponse)
            }
            // Overwrites any earlier confirmation, which get returns.
            exchangeSharedPreferences.saveExchangeConfirmationResponse(exchangeItemConfirmationResponse)
        }
        return Completable.complete()
    }

    override fun saveExchangeSummary(exchangeItemSummaryResponse: ExchangeItemResponse): Completable {
        val action = exchangeItemSummaryResponse.action
        // The summary is kept only on success, and without it saveExchangeConfirmation builds no
        // analytics record.
        if (action != null && action.equals("success", ignoreCase = true)) {
            exchangeSharedPreferences.saveProductExchangedSummaryResponse(exchangeItemSummaryResponse)
        }
        return Completable.complete()
    }

    override fun get(): Single<*> {
        // RxJava's Single.just rejects null, so this throws if the store returns no confirmation.
        return Single.just(exchangeSharedPreferences.exchangeConfirmationResponse)
    }

    override fun saveExchangeableItem(exchangeableItemResponse: ExchangeOrderResponse): Completable {
        // An order with a null or empty item list is ignored, and any previously stored order
        // stays in place.
        if (exchangeableItemResponse.orderItems != null && !exchangeableItemResponse.orderItems!!.isEmpty()) {
            exchangeSharedPreferences.saveExchangeableItemResponse(exchangeableItemResponse)
        }
        return Completable.complete()
    }

    override fun getExchangeItemSummaries(): Single<*> {

        return Single.just(exchangeSharedPreferences.productExchangedAnalyticsResponse)
    }

    /**
     * Has three outcomes: null when no size response is stored, and the stored response when it
     * has sizes and was saved for this exact orderItemId. Otherwise, including when a response is
     * stored without sizes, it returns an empty ExchangeSizeResponse.
     */
    override fun getExchangeAction(orderItemId: String): Single<*>? {
        val fetchSizeResponse = exchangeSharedPreferences.fetchSizeItemResponse
        if (fetchSizeResponse != null) {
            if (fetchSizeResponse.sizes != null) {
                if (fetchSizeResponse.orderItemIdParam.equals(orderItemId, ignoreCase = false)) {
                    return Single.just(fetchSizeResponse)
                }
            }
            return Single.just(ExchangeSizeResponse())
        }
        return null
    }

    override fun getExchangeAbortedItems(): Single<*> {
        return Single.just(exchangeSharedPreferences.exchangeAbortedData)
    }

    override fun getExchangeableItemsByOrderItemId(orderItemId: String): Single<*> {

        val exchangeOrder = exchangeSharedPreferences.exchangeableItemResponse
        var exchangeOrderItem: OrderItem? = null
        if (exchangeOrder != null) {
            val orderItemList = exchangeOrder.orderItems
            if (orderItemList != null && !orderItemList.isEmpty()) {
                for (orderItem in orderItemList) {
                    // The loop has no break, so the last item with this id is returned. An empty
                    // item is returned when none matches.
                    if (orderItem.orderItemId.equals(orderItemId, ignoreCase = false))
                        exchangeOrderItem = orderItem
                }
            }
        }
        return Single.just(exchangeOrderItem ?: OrderItem())
    }

    override fun saveExchangeAddress(exchangeAddressResponse: ExchangeAddressResponse): Completable {
        val action = exchangeAddressResponse.action
        // The same success check as the other saves: the address is stored only when the action is
        // "success" in any case.
        if (action != null && action.equals("success", ignoreCase = true)) {
            exchangeSharedPreferences.saveExchangeAddressResponse(exchangeAddressResponse)
        }
        return Completable.complete()
    }

    override fun saveExchangeProductAborted(exchangeAbortedItem: ExchangeAbortedItem): Completable {
        // Saved unconditionally, replacing any earlier aborted data that getExchangeAbortedItems
        // returns.
        exchangeSharedPreferences.saveExchangeAbortedData(exchangeAbortedItem)
        return Completable.complete()
    }

    override fun clearExchangeableItems(): Completable {
        // After these calls getExchangeAction returns null, and the lookups by order id and order
        // item id fall back to empty responses.
        exchangeSharedPreferences.saveExchangeableItemResponse(null)
        exchangeSharedPreferences.saveSelectedItemResponse(null)
        exchangeSharedPreferences.saveFetchSizeItemResponse(null)
        exchangeSharedPreferences.saveExchangeConfirmationResponse(null)
        exchangeSharedPreferences.saveProductExchangedSummaryResponse(null)
        exchangeSharedPreferences.saveExchangeAddressResponse(null)
        exchangeSharedPreferences.saveProductExchangedAnalyticsResponse(null)
        exchangeSharedPreferences.saveExchangeAbortedData(null)
        return Completable.complete()
    }
}
