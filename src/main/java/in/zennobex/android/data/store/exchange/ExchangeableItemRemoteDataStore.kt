/*
 * Forwards each fetch to an ExchangeRemote with the same arguments and returns its Single
 * unchanged, so threading and error mapping stay with the caller or the remote.
 */
package `in`.zennobex.android.data.store.exchange

import `in`.zennobex.android.data.repository.exchange.ExchangeRemote
import `in`.zennobex.android.domain.model.exchange.ConfirmationParams
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.response.exchange.ExchangeAddressResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeConfirmationResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeItemResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeOrderResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeSizeResponse
import io.reactivex.Single

class ExchangeableItemRemoteDataStore(private val exchangeableItemRemote: ExchangeRemote) {

    fun fetchExchangeableItems(orderId: String): Single<ExchangeOrderResponse> {
        return exchangeableItemRemote.getExchangeableItems(orderId)
    }

    fun fetchExchangeAddress(deliveryAction: String): Single<ExchangeAddressResponse> {
        return exchangeableItemRemote.fetchExchangeAddresses(deliveryAction)
    }

    /**
     * The element type is nullable, so subscribers must handle a null response; the argument order
     * quantity, selectedSize, orderItemId differs from the cache's saveExchangeFetchSize, which
     * takes orderItemId before quantity and selectedSize.
     */
    fun fetchExchangeFetchSize(
            quantity:Int,
            selectedSize:Int,
            orderItemId:String): Single<ExchangeSizeResponse?> {
        return exchangeableItemRemote.fetchExchangeableSizes(quantity, selectedSize, orderItemId)
    }

    fun fetchExchangeItemSummary(orderItem: OrderItem,orderId : String): Single<ExchangeItemResponse> {
        return exchangeableItemRemote.fetchExchangeSummary(orderItem,orderId)
    }

    /**
     * Passes the params to the remote's fetchExchangeConfirmation; the emitted response is the
     * type the cache's saveExchangeConfirmation accepts.
     */
    fun confirmExchange(confirmationParams:ConfirmationParams): Single<ExchangeConfirmationResponse> {
        return exchangeableItemRemote.fetchExchangeConfirmation(confirmationParams)
    }

}
