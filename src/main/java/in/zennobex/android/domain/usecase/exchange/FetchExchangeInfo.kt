package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import io.reactivex.Single

class FetchExchangeInfo constructor(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : SingleUseCase<Void?>(postExecutionThread) {
    /**
     * Ignores params, so null is accepted. The Single is the repository's exchange summary, passed
     * through unmapped.
     */
    override fun buildSingle(params: Void?): Single<*> {
        return exchangeRepository.fetchExchangeSummary()
    }
}
