/*
 * Declares five exchange calls, each returning a typed Single. They fetch a confirmation from
 * ConfirmationParams, addresses for a delivery action, a summary for an order item within an
 * order, sizes for a product id, quantity and order item, and the exchangeable items of an order.
 */
package in.zennobex.android.data.repository.exchange;

import in.zennobex.android.domain.model.exchange.ConfirmationParams;
import in.zennobex.android.domain.model.exchange.OrderItem;
import in.zennobex.android.domain.response.exchange.ExchangeAddressResponse;
import in.zennobex.android.domain.response.exchange.ExchangeConfirmationResponse;
import in.zennobex.android.domain.response.exchange.ExchangeItemResponse;
import in.zennobex.android.domain.response.exchange.ExchangeOrderResponse;
import in.zennobex.android.domain.response.exchange.ExchangeSizeResponse;

import io.reactivex.Single;

/**
 * The exchange API calls, as the remote data store makes them.
 */
public interface ExchangeRemote {

    Single<ExchangeConfirmationResponse> fetchExchangeConfirmation(ConfirmationParams confirmationParams);

    Single<ExchangeAddressResponse> fetchExchangeAddresses(String deliveryAction);

    Single<ExchangeItemResponse> fetchExchangeSummary(OrderItem orderItem, String orderId);

    Single<ExchangeSizeResponse> fetchExchangeableSizes(int productId, int qty, String orderItemId);

    Single<ExchangeOrderResponse> getExchangeableItems(String orderId);
}
