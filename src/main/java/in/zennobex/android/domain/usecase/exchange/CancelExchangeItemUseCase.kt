/*
 * Cancels one exchange order item by id through the exchange repository, returning the
 * repository's Completable once it has checked that Params exists and the id is usable.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.CompletableUseCase

import io.reactivex.Completable

class CancelExchangeItemUseCase(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : CompletableUseCase<CancelExchangeItemUseCase.Params>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        if (params == null) {
            throw IllegalArgumentException()
        }
        // isBlank rejects both an empty id and one made only of whitespace, such as " "; either
        // case throws before the repository call.
        if (params.orderItemId.isBlank()) {
            throw IllegalArgumentException("Order Item Id cannot be null.")
        }

        return exchangeRepository.cancelExchangeItem(params.orderItemId)
    }

    data class Params(
        val orderItemId: String
    ) {
        companion object
    }
}
