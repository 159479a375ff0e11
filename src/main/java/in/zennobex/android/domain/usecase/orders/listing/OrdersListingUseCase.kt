/*
 * Loads one page of the order listing and returns it as a Single of
 * ResultWrapper<OrdersListingResponse>. SingleUseCase, given the PostExecutionThread, calls
 * buildSingle with the Params.
 */
package `in`.zennobex.android.domain.usecase.orders.listing

import `in`.zennobex.android.data.impl.orders.listing.OrdersListingRepositoryImpl
import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.orders.listing.OrderListingRepository
import `in`.zennobex.android.domain.response.orders.listing.OrdersListingResponse
import `in`.zennobex.android.domain.response.wrapper.ResultWrapper
import `in`.zennobex.android.domain.usecase.SingleUseCase
import io.reactivex.Single

class OrdersListingUseCase(
    postExecutionThread: PostExecutionThread,
    private val ordersListingRepository: OrderListingRepository
) : SingleUseCase<ResultWrapper<OrdersListingResponse>, OrdersListingUseCase.Params?>(postExecutionThread) {


    override fun buildSingle(params: Params?): Single<ResultWrapper<OrdersListingResponse>> {
        // Params is mandatory even though the type allows null: a null value throws
        // IllegalArgumentException before the repository is touched.
        requireNotNull(params)
        // loadOrders is reached through the concrete OrdersListingRepositoryImpl, so the injected
        // repository must be that class or this cast throws ClassCastException.
        val orderListingRepository = ordersListingRepository as OrdersListingRepositoryImpl
        return orderListingRepository.loadOrders(params.firstPage)
    }

    data class Params(val firstPage: Boolean) {
        companion object
    }

}
