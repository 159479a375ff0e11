/*
 * Turns an aborted exchange item into the repository's abort Completable. The item comes in
 * through Params, and a null Params is refused before the repository is touched.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.CompletableUseCase
import io.reactivex.Completable

class AbortExchangeItem constructor(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : CompletableUseCase<AbortExchangeItem.Params?>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        // With null params the let block is skipped, and the elvis throws IllegalArgumentException
        // while the Completable is being built rather than signalling an error through it.
        return params?.let {
            exchangeRepository.abortExchange(it.exchangeAbortedItem)
        } ?: throw IllegalArgumentException()
    }

    data class Params(val exchangeAbortedItem: ExchangeAbortedItem) {
        companion object {
            fun create(exchangeAbortedItem: ExchangeAbortedItem) = Params(exchangeAbortedItem)
        }
    }
}
