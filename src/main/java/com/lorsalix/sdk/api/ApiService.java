/*
 * Retrofit interface for the checkout backend, covering sending, verifying and resending an OTP,
 * verifying an order, checking payment capture and tracking an order. Each call returns an RxJava
 * Single, so nothing is sent until it is subscribed. The Single then emits either the parsed
 * response or an error.
 */
package com.lorsalix.sdk.api;

import com.lorsalix.sdk.api.requests.OrderStatusRequest;
import com.lorsalix.sdk.api.requests.SendOtpRequest;
import com.lorsalix.sdk.api.requests.VerifyOrderRequest;
import com.lorsalix.sdk.api.requests.VerifyOtpRequest;
import com.lorsalix.sdk.api.responses.CaptureOrderResponse;
import com.lorsalix.sdk.api.responses.SendOtpResponse;
import com.lorsalix.sdk.api.responses.VerifyOrderResponse;
import com.lorsalix.sdk.api.responses.VerifyOtpResponse;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @Headers("Content-Type: application/json")
    @POST("v1/user/send-otp/")
    Single<SendOtpResponse> sendOtpRequest(@Body SendOtpRequest sendOtpRequest);

    @POST("v1/user/verify-otp/")
    @Headers("Content-Type: application/json")
    Single<VerifyOtpResponse> verifyOtpRequest(@Body VerifyOtpRequest verifyOtpRequest);

    /**
     * Posts the order status body to the payment capture path and returns a CaptureOrderResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/payment/capture/")
    Single<CaptureOrderResponse> checkOrderStatus(@Body OrderStatusRequest orderStatusRequest);

    /**
     * Reuses SendOtpRequest and SendOtpResponse, so a resend takes the same body and returns the
     * same shape as the first send.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/user/resend-otp/")
    Single<SendOtpResponse> resendOtpRequest(@Body SendOtpRequest sendOtpRequest);

    @Headers("Content-Type: application/json")
    @POST("v1/order/verify/")
    Single<VerifyOrderResponse> verifyOrderRequest(@Body VerifyOrderRequest verifyOrderRequest);

    /**
     * A GET request whose two values go into the query string as request_id and moid. The result
     * is left as a raw Gson JsonObject, not a typed response.
     */
    @GET("v2/rto/track")
    @Headers("Content-Type: application/json")
    Single<JsonObject> updateNonGkOrder(@Query("request_id") String requestId, @Query("moid") String moid);

}
