/*
 * Delegates to the exchange repository's clearExchangeItems and returns its Completable; it needs
 * no input, so the params type is Void? and callers pass null.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.CompletableUseCase

import io.reactivex.Completable

class ClearExchangeUseCase(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : CompletableUseCase<Void?>(postExecutionThread) {
    override fun buildCompletable(params: Void?): Completable {
        return exchangeRepository.clearExchangeItems()
    }
}
