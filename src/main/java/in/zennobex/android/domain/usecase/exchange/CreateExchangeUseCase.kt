/*
 * Starts an exchange for one order item. It validates every Params field except makeRemoteRequest,
 * passes the reason text to the repository, and then returns the repository's Single with size
 * data for the item. makeRemoteRequest is forwarded unchanged to loadExchangeItem, so this class
 * never branches on it.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import `in`.zennobex.android.domain.response.exchange.ExchangeSizeResponse

import io.reactivex.Single

class CreateExchangeUseCase(
        postExecutionThread: PostExecutionThread,
        private val exchangeRepository: ExchangeRepository
) : SingleUseCase<ExchangeSizeResponse, CreateExchangeUseCase.Params?>(postExecutionThread) {
    override fun buildSingle(params: Params?): Single<ExchangeSizeResponse> {
        if (params == null) {
            throw IllegalArgumentException()
        }
        if (params.orderItemId.isBlank()) {
            throw IllegalArgumentException("Order Item Id cannot be null.")
        }
        // Zero stands for an unset value in reasonId and quantity; negative values pass these
        // checks.
        if (params.reasonId == 0) {
            throw IllegalArgumentException("Reason ID cannot be 0.")
        }
        if (params.quantity == 0) {
            throw IllegalArgumentException("Quantity cannot be 0.")
        }
        if (params.reason.isBlank()) {
            throw IllegalArgumentException("Reason can't be null")
        }
        // Called synchronously before the item is loaded, and only after the reason text has been
        // checked as non-blank.
        exchangeRepository.sendExchangeReason(params.reason)
        return exchangeRepository.loadExchangeItem(params.orderItemId, params.reasonId, params.quantity, params.makeRemoteRequest)
    }


    data class Params(
            val orderItemId: String,
            val reasonId: Int,
            val quantity: Int,
            val reason: String,
            val makeRemoteRequest: Boolean
    ) {
        companion object
    }
}
