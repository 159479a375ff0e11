/*
 * Declares exchange analytics operations: one void removal by exchange id, and four Completable
 * calls. Those four track an exchanged item or an aborted item, send a status with its source, and
 * send an analytics response. Every parameter is marked non-null.
 */
package in.zennobex.android.data.repository.exchange;

import in.zennobex.android.domain.model.exchange.ExchangeAbortedItem;
import in.zennobex.android.domain.model.exchange.ProductExchangedAnalyticsResponse;
import in.zennobex.android.domain.model.exchange.ProductExchangedItem;

import org.jetbrains.annotations.NotNull;

public interface ExchangeAnalyticsRepository {

    void removeExchange(@NotNull String exchangeId);

    @NotNull
    io.reactivex.Completable trackProductExchanged(@NotNull ProductExchangedItem productExchangedItem);

    @NotNull
    io.reactivex.Completable trackAbortedExchange(@NotNull ExchangeAbortedItem exchangeAbortedItem);

    @NotNull
    io.reactivex.Completable sendExchangeStatus(@NotNull String exchangeId, @NotNull String source);

    @NotNull
    io.reactivex.Completable sendAnalyticsResponse(@NotNull ProductExchangedAnalyticsResponse productExchangedAnalyticsResponse);

}
