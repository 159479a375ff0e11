/*
 * Declares the Retrofit calls behind an exchange: an order's exchangeable items, available sizes,
 * a summary, delivery addresses and a confirmation. Each returns a plain Single, which with the
 * RxJava adapter fails with an HTTP error on non-2xx responses.
 */
package `in`.zennobex.android.remote.service

import `in`.zennobex.android.domain.model.exchange.ConfirmationParams
import `in`.zennobex.android.domain.response.exchange.ExchangeAddressResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeConfirmationResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeItemResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeOrderResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeSizeResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * all exchange related requests will be coming here
 */
interface ExchangeService {

         @GET("exchange/items/{orderId}")
         fun getExchangeableItems(@Path("orderId") orderId: String): Single<ExchangeOrderResponse>

         /**
          * The sizes depend on the order item, the reason and the quantity together, and all three
          * are required query values.
          */
         @GET("exchange/size")
         fun fetchExchangeableSizes(@Query("orderItemId") orderItemId: String, @Query("reasonId") reasonId: Int, @Query("quantity") quantity: Int): Single<ExchangeSizeResponse>

         /**
          * All seven values are required query parameters, so the caller must already hold the
          * exchanged SKU and the address id.
          */
         @GET("exchange/summary")
         fun fetchExchangeSummary(@Query("quantity") quantity: Int, @Query("reasonId") reasonId: Int, @Query("orderedSku") orderedSku: String,
                                  @Query("exchangedSku") exchangedSku: String, @Query("addressId") addressId: Int, @Query("orderItemId") orderItemId: String,
                                  @Query("orderId") orderId: String): Single<ExchangeItemResponse>

         @GET("delivery/addresses/v2")
         fun fetchExchangeAddresses(@Query("deliveryAction") deliveryAction: String): Single<ExchangeAddressResponse>

         /**
          * Only confirmation is a POST, and it sends ConfirmationParams as the request body
          * through the configured converter.
          */
         @POST("order/exchange/confirm")
         fun fetchExchangeConfirmation(@Body confirmationParams: ConfirmationParams): Single<ExchangeConfirmationResponse>
}
