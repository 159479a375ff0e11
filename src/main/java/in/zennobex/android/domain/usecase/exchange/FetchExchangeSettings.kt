package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import io.reactivex.Single

class FetchExchangeSettings constructor(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : SingleUseCase<Void?>(postExecutionThread) {
    /**
     * Ignores params. The Single is the repository's delivery options, returned without any
     * mapping.
     */
    override fun buildSingle(params: Void?): Single<*> {
        return exchangeRepository.fetchDeliveryOptions()
    }
}
