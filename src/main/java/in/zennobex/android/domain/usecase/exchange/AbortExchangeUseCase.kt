/*
 * Saves an aborted exchange item as a Completable: callers build Params through create, and
 * buildCompletable hands the wrapped item to the exchange repository unchanged.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.CompletableUseCase

import io.reactivex.Completable

class AbortExchangeUseCase(
        postExecutionThread: PostExecutionThread,
        private val exchangeRepository: ExchangeRepository
) : CompletableUseCase<AbortExchangeUseCase.Params>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        // A null Params throws synchronously from buildCompletable, before the repository is
        // touched.
        if (params == null) {
            throw IllegalArgumentException()
        }
        return exchangeRepository.saveAbortedItem(params.exchangeAbortedItem)
    }

    data class Params(val exchangeAbortedItem: ExchangeAbortedItem) {
        companion object {
            /**
             * Same result as calling the constructor; it gives callers a named factory.
             */
            fun create(exchangeAbortedItem: ExchangeAbortedItem): Params {
                return Params(exchangeAbortedItem)
            }
        }
    }
}
