/*
 * Returns the repository's exchange summary as a Single<Any>, so callers get the summary untyped
 * and must cast it themselves. It takes no input, and the Void? parameter is never read.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import io.reactivex.Single

class FetchExchangeInfo constructor(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : SingleUseCase<Any, Void?>(postExecutionThread) {
    @Suppress("UNCHECKED_CAST")
    override fun buildSingle(params: Void?): Single<Any> {
        return exchangeRepository.fetchExchangeSummary() as Single<Any>
    }
}
