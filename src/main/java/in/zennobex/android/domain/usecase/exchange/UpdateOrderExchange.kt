/*
 * Loads the exchanges of an order from the repository, passing along the caller's
 * makeRemoteRequest flag, and returns the resulting Single<ExchangeOrderResponse> without any
 * cast. A null Params or a blank orderId throws before the repository call.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import `in`.zennobex.android.domain.response.exchange.ExchangeOrderResponse
import io.reactivex.Single

class UpdateOrderExchange constructor(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : SingleUseCase<ExchangeOrderResponse, UpdateOrderExchange.Params?>(postExecutionThread) {
    override fun buildSingle(params: Params?): Single<ExchangeOrderResponse> {
        return params?.let {
            if (it.orderId.isBlank())
                throw IllegalArgumentException("Order Id cannot be null.")

            // This use case does not read makeRemoteRequest; it forwards the flag to the
            // repository unchanged.
            exchangeRepository.fetchOrderExchanges(it.orderId, it.makeRemoteRequest)
        } ?: throw IllegalArgumentException()
    }

    data class Params(val orderId: String, val makeRemoteRequest: Boolean) {
        companion object
    }
}
