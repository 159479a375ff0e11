/*
 * Adapts the exchange remote contract to the exchange API service supplied by the factory, with
 * one service call per method. Each method asks the factory for the service at call time. When the
 * factory returns null, the method emits a default-constructed response without calling the
 * network, so callers get a value instead of an error.
 */
package `in`.zennobex.android.remote.impl.exchange

import `in`.zennobex.android.data.repository.exchange.ExchangeRemote
import `in`.zennobex.android.domain.model.exchange.ConfirmationParams
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.response.exchange.ExchangeAddressResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeConfirmationResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeItemResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeOrderResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeSizeResponse
import `in`.zennobex.android.remote.service.ZennobexApiServiceFactory
import io.reactivex.Single

/**
 * Handles all the Exchange API calls.
 */
class ExchangeRepositoryImpl(
    private val zennobexApiServiceFactory: ZennobexApiServiceFactory
) : ExchangeRemote {

    override fun fetchExchangeConfirmation(confirmationParams: ConfirmationParams): Single<ExchangeConfirmationResponse> {
        return zennobexApiServiceFactory.getExchangeService()?.fetchExchangeConfirmation(
            confirmationParams
        ) ?: Single.just(ExchangeConfirmationResponse())
    }

    override fun fetchExchangeAddresses(deliveryAction: String): Single<ExchangeAddressResponse> {
        return zennobexApiServiceFactory.getExchangeService()?.fetchExchangeAddresses(deliveryAction) ?: Single.just(
            ExchangeAddressResponse()
        )
    }

    /**
     * A null SKU, selected-size SKU or order item id is sent as an empty string; the other order
     * item fields and the order id pass through unchanged.
     */
    override fun fetchExchangeSummary(orderItem: OrderItem, orderId: String): Single<ExchangeItemResponse> {
        return zennobexApiServiceFactory.getExchangeService()?.fetchExchangeSummary(
            orderItem.selectedProductQuantity,
            orderItem.selectedReasonId,
            orderItem.sku ?: "",
            orderItem.selectedExchangeSize?.sku ?: "",
            orderItem.selectedAddressId,
            orderItem.orderItemId ?: "",
            orderId
        ) ?: Single.just(ExchangeItemResponse())
    }

    override fun fetchExchangeableSizes(
        productId: Int,
        qty: Int,
        orderItemId: String
    ): Single<ExchangeSizeResponse> {
        // The service takes the order item id first, ahead of product id and quantity, which
        // differs from this method's parameter order.
        return zennobexApiServiceFactory.getExchangeService()?.fetchExchangeableSizes(
            orderItemId,
            productId,
            qty
        ) ?: Single.just(ExchangeSizeResponse())
    }

    /**
     * Only the order id is sent; an empty ExchangeOrderResponse stands in when no service is
     * available.
     */
    override fun getExchangeableItems(orderId: String): Single<ExchangeOrderResponse> {
        return zennobexApiServiceFactory.getExchangeService()?.getExchangeableItems(orderId) ?: Single.just(
            ExchangeOrderResponse()
        )
    }
}
