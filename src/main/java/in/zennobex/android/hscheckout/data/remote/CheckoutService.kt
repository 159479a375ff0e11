/*
 * Declares the Retrofit endpoints for the checkout flow: placing an order, opening a DortaRix
 * payment session, polling payment status, the two shopFlo calls and marking an order failed.
 * Every method is a suspend function that returns a Response, so a non-2xx status arrives as a
 * value instead of an exception. Callers must check isSuccessful before reading body().
 */
package `in`.zennobex.android.hscheckout.data.remote

import `in`.zennobex.android.hscheckout.data.model.BuyNowResponse
import `in`.zennobex.android.hscheckout.data.model.PaymentStatusResponse
import `in`.zennobex.android.hscheckout.domain.model.CheckoutResponse
import `in`.zennobex.android.hscheckout.domain.model.InitDortaRixRequest
import `in`.zennobex.android.hscheckout.domain.model.InitDortaRixResponse
import `in`.zennobex.android.hscheckout.domain.model.MarkOrderFailRequest
import `in`.zennobex.android.hscheckout.domain.model.PlaceOrderRequest
import `in`.zennobex.android.hscheckout.domain.model.PlaceOrderResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Being internal, the interface is visible only inside this module.
 */
internal interface CheckoutService {
    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL, which must end
     * in "/".
     */
    @POST("checkout/v4/place-order")
    suspend fun placeOrder(
        @Body request: PlaceOrderRequest
    ): Response<PlaceOrderResponse>

    @POST("v1/init-payment")
    suspend fun initDortaRixSession(
        @Body request: InitDortaRixRequest
    ): Response<InitDortaRixResponse>

    /**
     * This is the same path as PaymentStatusService.checkOrderStatus, but as a suspend call;
     * orderId fills the {orderId} segment.
     */
    @GET("v1/{orderId}/payment-status")
    suspend fun checkOrderStatus(
        @Path("orderId") orderId: Long
    ): Response<PaymentStatusResponse>

    /**
     * ShopFlo Checkout API - Creates a ShopFlo checkout session
     */
    @POST("v1/checkout/shopflo-checkout")
    suspend fun shopFloCheckout(
        @Body body: Map<String, Any>
    ): Response<CheckoutResponse>

    /**
     * ShopFlo Checkout Done
     * @param params ShopFlo query parameters
     *
     * Returns BuyNowResponse
     */
    @GET("v1/checkout/shopflo-checkout-done")
    suspend fun shopFloCheckoutDone(
        @QueryMap params: Map<String, String>
    ): Response<BuyNowResponse>
    
    /**
     * Mark Order as Failed API
     * POST /checkout/order-fail
     * Request body: MarkOrderFailRequest
     */
    @POST("checkout/order-fail")
    suspend fun markOrderFail(@Body request: MarkOrderFailRequest): Response<Any>
}
