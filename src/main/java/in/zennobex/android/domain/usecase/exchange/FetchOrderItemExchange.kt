/*
 * Passes an order item id to the repository's removeExchangeItem call and returns its Single,
 * typed as an OrderItem. Params carries the id and can be built directly or through create. A null
 * Params or a blank id throws before the repository is called.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import `in`.zennobex.android.domain.model.exchange.OrderItem
import io.reactivex.Single

class FetchOrderItemExchange constructor(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : SingleUseCase<OrderItem, FetchOrderItemExchange.Params?>(postExecutionThread) {
    @Suppress("UNCHECKED_CAST")
    override fun buildSingle(params: Params?): Single<OrderItem> {
        return params?.let {
            // Ids made only of whitespace count as blank, so an id of spaces is refused too.
            if (it.orderItemId.isBlank())
                throw IllegalArgumentException("Order Item Id cannot be null.")

            exchangeRepository.removeExchangeItem(it.orderItemId) as Single<OrderItem>
        } ?: throw IllegalArgumentException()
    }

    data class Params(val orderItemId: String) {
        companion object {
            fun create(orderItemId: String) = Params(orderItemId)
        }
    }
}
