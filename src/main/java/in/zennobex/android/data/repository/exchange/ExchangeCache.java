/*
 * Declares a reactive exchange store. Writes return Completable, and most reads return Single<?>
 * with no declared element type, so callers must cast what they receive. Saves cover the
 * exchangeable-item response, an address, a summary, a confirmation, an aborted item and an order
 * item. Reads look items up as a whole, by order id or by order-item id.
 */
package in.zennobex.android.data.repository.exchange;

import in.zennobex.android.domain.model.exchange.ExchangeAbortedItem;
import in.zennobex.android.domain.model.exchange.OrderItem;
import in.zennobex.android.domain.model.exchange.ProductExchangedItem;
import in.zennobex.android.domain.response.exchange.ExchangeAddressResponse;
import in.zennobex.android.domain.response.exchange.ExchangeConfirmationResponse;
import in.zennobex.android.domain.response.exchange.ExchangeItemResponse;
import in.zennobex.android.domain.response.exchange.ExchangeOrderResponse;
import in.zennobex.android.domain.response.exchange.ExchangeSizeResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The exchange cache, as ExchangeableItemCacheDataStore calls it.
 */
public interface ExchangeCache {

    Completable saveExchangeableItem(ExchangeOrderResponse exchangeableItemResponse);

    Single<?> get();

    Single<?> getExchangeAction(String orderItemId);

    Completable saveExchangeAddress(ExchangeAddressResponse exchangeAddressResponse);

    /**
     * The size response is stored against an order-item id together with the chosen quantity and
     * selected size.
     */
    Completable updateExchangeFetchSize(ExchangeSizeResponse exchangeFetchSizeResponse, String orderItemId, int quantity, int selectedSize);

    Single<?> getExchangeItemSummaries();

    Completable saveExchangeSummary(ExchangeItemResponse exchangeItemSummaryResponse);

    Completable saveExchangeConfirmation(ExchangeConfirmationResponse exchangeItemConfirmationResponse);

    Completable saveExchangeProductAborted(ExchangeAbortedItem exchangeAbortedItem);

    Completable saveExchangeOrderItem(OrderItem savedOrderItem);

    Single<?> getExchangeAbortedItems();

    Single<?> getExchangeableItemsByOrderId(String orderId);

    Single<?> getExchangeableItemsByOrderItemId(String orderItemId);

    /**
     * Unlike the other reads, this returns its ProductExchangedItem directly rather than inside a
     * Single, so the caller gets it synchronously.
     */
    ProductExchangedItem getExchangeProductExchangedItem(String orderItemId);

    Completable clearExchangeableItems();
}
