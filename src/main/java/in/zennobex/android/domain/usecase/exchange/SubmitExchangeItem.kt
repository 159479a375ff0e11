/*
 * Persists an OrderItem through the exchange repository as a Completable, after checking that the
 * item carries an id. The item travels in Params, which can be built with create. A missing Params
 * or id stops the call with IllegalArgumentException before anything is stored.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.CompletableUseCase
import io.reactivex.Completable

class SubmitExchangeItem constructor(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : CompletableUseCase<SubmitExchangeItem.Params?>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        return params?.let {
            // isNullOrBlank refuses a null id as well as one with no non-whitespace character.
            if (it.orderItem.orderItemId.isNullOrBlank())
                throw IllegalArgumentException("Order Item Id cannot be null.")

            exchangeRepository.persistOrderItem(it.orderItem)
        } ?: throw IllegalArgumentException()
    }

    data class Params(val orderItem: OrderItem) {
        companion object {
            fun create(orderItem: OrderItem) = Params(orderItem)
        }
    }
}
