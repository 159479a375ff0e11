/*
 * Wraps the paged orders call in a ResultWrapper, so callers get a value instead of an HTTP error.
 * On success it carries the body, and on failure it carries the status code and the parsed error
 * body. When no orders service can be built, a fixed wrapper with code 400 is emitted instead.
 */
package `in`.zennobex.android.remote.impl.orders.listing

import `in`.zennobex.android.data.repository.orders.listing.OrderListingRemote
import `in`.zennobex.android.domain.response.orders.listing.OrdersListingResponse
import `in`.zennobex.android.domain.response.wrapper.ResultWrapper
import `in`.zennobex.android.remote.config.ErrorBodyParser
import `in`.zennobex.android.remote.service.ZennobexApiServiceFactory
import io.reactivex.Single

class OrdersRemoteSource(
    private val zennobexApiServiceFactory: ZennobexApiServiceFactory,
    private val errorParser: ErrorBodyParser
) : OrderListingRemote {

    fun fetchOrders(pageNo: Int): Single<ResultWrapper<OrdersListingResponse>> {
        // The return inside let skips the fallback below, so the fallback runs only when
        // getOrdersService() yields null.
        zennobexApiServiceFactory.getOrdersService()?.let {
            return it.getOrders(pageNo).flatMap { response ->
                if (response.isSuccessful) {
                    Single.just(ResultWrapper(data = response.body(), code = response.code(), error = null))
                } else {
                    Single.just(ResultWrapper<OrdersListingResponse>(data = null, code = response.code(), error = errorParser.parseError(response.errorBody())))
                }
            }
        }
        return Single.just<ResultWrapper<OrdersListingResponse>>(
            ResultWrapper<OrdersListingResponse>(
                data = null,
                code = 400,
                error = "Something went wrong!"
            )
        )
    }

}
