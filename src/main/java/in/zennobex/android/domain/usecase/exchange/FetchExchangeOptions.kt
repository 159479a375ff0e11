/*
 * Exposes the repository's exchange options as a Single<Any> by recasting the repository's Single,
 * so callers cast the emitted value themselves. The Void? parameter is never read, so the call
 * needs no input.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import io.reactivex.Single

class FetchExchangeOptions constructor(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : SingleUseCase<Any, Void?>(postExecutionThread) {
    @Suppress("UNCHECKED_CAST")
    override fun buildSingle(params: Void?): Single<Any> {
        return exchangeRepository.fetchExchangeOptions() as Single<Any>
    }
}
