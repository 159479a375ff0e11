/*
 * Saves an exchange selection for one order item under its order id and returns the repository's
 * Single cast to ExchangeItemResponse. The required fields are checked in a fixed order, so the
 * first failing one decides which IllegalArgumentException message the caller sees. Nothing
 * reaches the repository unless every check passes.
 */
package `in`.zennobex.android.domain.usecase.exchange

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.repository.exchange.ExchangeRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase
import `in`.zennobex.android.domain.response.exchange.ExchangeItemResponse

import io.reactivex.Single

class SubmitExchangeItemUseCase(
    postExecutionThread: PostExecutionThread,
    private val exchangeRepository: ExchangeRepository
) : SingleUseCase<ExchangeItemResponse, SubmitExchangeItemUseCase.Params?>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<ExchangeItemResponse> {
        if(params == null){
            throw IllegalArgumentException()
        }
        // Quantity, reason id and address id use 0 as the unset value. For example, an item with
        // quantity 2, reason 3, a SKU and a size but selectedAddressId 0 passes the first four
        // checks and fails with the address message.
        if(params.orderItem.selectedProductQuantity == 0){
            throw IllegalArgumentException("Selected product quantity cannot be 0.")
        }
        if(params.orderItem.selectedReasonId == 0){
            throw IllegalArgumentException("Reason ID cannot be 0.")
        }
        if(params.orderItem.sku.isNullOrBlank()){
            throw IllegalArgumentException("SKU cannot be null.")
        }
        // Only null is rejected for the size; its contents are not inspected.
        if(params.orderItem.selectedExchangeSize == null){
            throw IllegalArgumentException("Exchange size cannot be null.")
        }
        if(params.orderItem.selectedAddressId == 0){
            throw IllegalArgumentException("Address ID cannot be 0.")
        }
        if(params.orderItem.orderItemId.isNullOrBlank()){
            throw IllegalArgumentException("Order Item Id cannot be null.")
        }
        if(params.orderId.isBlank()){
            throw IllegalArgumentException("Order Id cannot be null.")
        }

        return exchangeRepository.saveExchangeOrderItem(params.orderItem, params.orderId) as Single<ExchangeItemResponse>
    }

    data class Params(val orderItem: OrderItem, val orderId: String) {
        companion object
    }
}
