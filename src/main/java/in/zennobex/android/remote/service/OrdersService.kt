/*
 * The fixed pageSize=20 stays in the path, so getOrders(3) requests
 * orders/v5?pageSize=20&pageNo=3, wrapped in Response.
 */
package `in`.zennobex.android.remote.service

import `in`.zennobex.android.domain.response.orders.listing.OrdersListingResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface OrdersService {

    @GET("orders/v5?pageSize=20")
    fun getOrders(@Query("pageNo") page: Int): Single<Response<OrdersListingResponse>>

}
