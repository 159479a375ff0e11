/*
 * Passes the PlaceOrderRequest captured at construction to the repository's placeOrder, so every
 * call of placeOrder resends that same request.
 */
package `in`.zennobex.android.hscheckout.domain.usecase

import `in`.zennobex.android.hscheckout.domain.model.PlaceOrderRequest

class PlaceOrderCoroutine constructor(
    private val useCase: PlaceOrderUseCase,
    private val orderRequest: PlaceOrderRequest
) {
    suspend fun placeOrder() = useCase.repository.placeOrder(orderRequest)
}
