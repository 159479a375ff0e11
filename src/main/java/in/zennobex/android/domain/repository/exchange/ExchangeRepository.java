/*
 * Mixes RxJava return types. Completable is used where a call only signals completion or an error,
 * Single<?> where the value type is left open, and a typed Single for sizes and order exchanges.
 * sendExchangeReason alone returns void, so it reports nothing back to the caller.
 */
package in.zennobex.android.domain.repository.exchange;

import in.zennobex.android.domain.model.exchange.ConfirmationParams;
import in.zennobex.android.domain.model.exchange.ExchangeAbortedItem;
import in.zennobex.android.domain.model.exchange.OrderItem;
import in.zennobex.android.domain.model.exchange.ProductExchangedAnalyticsResponse;
import in.zennobex.android.domain.response.exchange.ExchangeOrderResponse;
import in.zennobex.android.domain.response.exchange.ExchangeSizeResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The exchange flow's operations, as the exchange use cases call them; the data layer's
 * ExchangeRepository implements them over its remote, cache and analytics stores.
 */
public interface ExchangeRepository {

    Completable clearExchangeItems();

    /**
     * Single<?> gives callers no element type, so they must cast whatever the implementation
     * emits.
     */
    Single<?> fetchExchangeDetails(String orderId);

    Single<?> confirmExchange(ConfirmationParams confirmationParams);

    Single<?> fetchExchangeOptions();

    Single<?> fetchDeliveryOptions();

    Single<?> submitDeliveryAction(String deliveryAction);

    Single<?> saveExchangeOrderItem(OrderItem orderItem, String orderId);

    Single<?> fetchExchangeSummary();

    /**
     * The caller passes the paging position and size along with isFetchRemote; the implementation
     * decides how each is used.
     */
    Single<ExchangeSizeResponse> loadExchangeItem(String orderItemId, int pageNumber, int pageSize, boolean isFetchRemote);

    Completable saveDialogAction(String type, String action);

    Completable saveAbortedItem(ExchangeAbortedItem exchangeAbortedItem);

    Completable cancelExchangeItem(String orderItemId);

    Completable trackExchangeAnalytics(ProductExchangedAnalyticsResponse productExchangedAnalyticsResponse);

    /**
     * It has no Rx wrapper, so errors and completion cannot be observed through this signature.
     */
    void sendExchangeReason(String reason);

    /**
     * forceCall is the only flag on this fetch; its effect lives in the implementation.
     */
    Single<ExchangeOrderResponse> fetchOrderExchanges(String orderId, boolean forceCall);

    Single<?> removeExchangeItem(String orderItemId);

    Completable abortExchange(ExchangeAbortedItem exchangeAbortedItem);

    Completable persistOrderItem(OrderItem savedOrderItem);
}
