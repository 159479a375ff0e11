/*
 * Fetches delivery options from the exchange repository and presents the result to callers as a
 * Single<ExchangeAbortedItem>. No input is read. The Void? parameter exists to fit the
 * SingleUseCase signature, which also fixes the emitted type callers see.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import io.reactivex.Single

class FetchExchangeSettings constructor(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : SingleUseCase<ExchangeAbortedItem, Void?>(postExecutionThread) {
    @Suppress("UNCHECKED_CAST")
    override fun buildSingle(params: Void?): Single<ExchangeAbortedItem> {
        return exchangeRepository.fetchDeliveryOptions() as Single<ExchangeAbortedItem>
    }
}
