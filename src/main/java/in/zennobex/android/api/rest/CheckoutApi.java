package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.GCBuyNowResponse;
import in.zennobex.android.api.response.InitDortaRixResponse;
import in.zennobex.android.api.response.OrderSummaryResponse;
import in.zennobex.android.api.response.PaymentDetailResponse;
import in.zennobex.android.api.response.PaymentStatusResponse;
import in.zennobex.android.api.response.PlaceOrderResponse;
import in.zennobex.android.domain.response.payment.PaymentGatewayResponse;
import in.zennobex.android.hscheckout.domain.model.CheckoutResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit API for checkout and payment: gift card COD, pay-online and place-order posts, order
 * summary and buy-now reads, failure reporting, payment status polling, payment initialization, an
 * external checkout handoff and payment gateway order creation. Most requests pass a Map
 * serialized as the JSON body. The order id in the payment-status path is a long.
 */
public interface CheckoutApi {

    @POST("payment/v2/cod")
    Call<PlaceOrderResponse> makeCodPaymentForGC(@Body Map<String, Object> body);

    @POST("payment/v2/pol")
    Call<PaymentDetailResponse> makePolPaymentForGC(@Body Map<String, Object> body);

    @POST("checkout/v4/place-order")
    Call<PlaceOrderResponse> placeOrderForGC(@Body Map<String, Object> body);

    @GET("checkout/order-summary/v2")
    Call<OrderSummaryResponse> gcOrderSummary();

    /**
     * Buy-now parameters travel as URL query parameters, not as a body like the posts above.
     */
    @GET("checkout/buy-now/v4")
    Call<GCBuyNowResponse> gcOrderNow(@QueryMap Map<String, Object> parameters);

    @POST("checkout/order-fail")
    Call<ActionResponse> orderFail(@Body Map<String, Object> params);

    /**
     * The order id fills the path segment, so status is polled per order.
     */
    @GET("v1/{orderId}/payment-status")
    Call<PaymentStatusResponse> checkOrderStatus(@Path("orderId") long orderId);


    @POST("v1/init-payment")
    Call<InitDortaRixResponse> initDortaRixPayment(@Body Map<String, Object> body);

    @POST("v1/checkout/shopflo-checkout")
    Call<CheckoutResponse> shopFloCheckout(@Body Map<String, Object> body);

    /**
     * Uses PUT. The map named headers is annotated as a QueryMap, so its entries are sent as URL
     * query parameters, not as HTTP headers, and the second map goes in the JSON body.
     */
    @PUT("checkout/v1/paymentgateway/create-order")
    Call<PaymentGatewayResponse> makePaymentGatewayRequest(@QueryMap Map<String, Object> headers,
                                                           @Body Map<String, Object> body);
}
