/*
 * Singleton over CheckoutApi, created from the shared Retrofit client, for order status, the
 * gift-card order and payment flows, order failure reports and the checkout and payment-gateway
 * requests. Each method except checkPaymentStatus enqueues its call at once and sends the result
 * to the caller's callback. makeNull drops the instance so that the next getInstance builds it
 * again on the current client.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.GCBuyNowResponse;
import in.zennobex.android.api.response.InitDortaRixResponse;
import in.zennobex.android.api.response.OrderSummaryResponse;
import in.zennobex.android.api.response.PaymentDetailResponse;
import in.zennobex.android.api.response.PaymentStatusResponse;
import in.zennobex.android.api.response.PlaceOrderResponse;
import in.zennobex.android.api.rest.CheckoutApi;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.domain.response.payment.PaymentGatewayResponse;
import in.zennobex.android.hscheckout.domain.model.CheckoutResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;

public class CheckoutApiFactory {
    private static CheckoutApiFactory ourInstance;
    private CheckoutApi mCheckoutApi;

    private CheckoutApiFactory() {
        mCheckoutApi = (CheckoutApi) RetrofitApiBuilder.getInstance().getRetrofitClient().create(CheckoutApi.class);
    }

    public static CheckoutApiFactory getInstance() {
        // The lock is taken on every call, so creation happens only once between makeNull calls.
        synchronized (CheckoutApiFactory.class) {
            if (ourInstance == null) {
                ourInstance = new CheckoutApiFactory();
            }
        }

        return ourInstance;
    }

    /**
     * Drops the cached instance, so the next getInstance builds it on the current client.
     */
    public static synchronized void makeNull() {
        ourInstance = null;
    }

    /**
     * Same endpoint as checkPaymentStatus, but enqueued right away.
     */
    public void checkOrderStatus(long orderId, HSRetrofitCallback<PaymentStatusResponse> callback) {
        mCheckoutApi.checkOrderStatus(orderId).enqueue(callback);
    }

    /**
     * Returns the call without sending it, so the caller decides whether to execute it or enqueue
     * it; a Retrofit Call can run only once.
     */
    public Call<PaymentStatusResponse> checkPaymentStatus(long orderId) {
        return mCheckoutApi.checkOrderStatus(orderId);
    }

    public void gcOrderNow(Map<String, Object> params, HSRetrofitCallback<GCBuyNowResponse> callback) {
        mCheckoutApi.gcOrderNow(params).enqueue(callback);
    }

    public void gcOrderSummary(HSRetrofitCallback<OrderSummaryResponse> callback) {
        mCheckoutApi.gcOrderSummary().enqueue(callback);
    }

    public void getShopFloResponse(@Body Map<String, Object> request, HSRetrofitCallback<CheckoutResponse> callback) {
        // Sends the request map to the shopFloCheckout endpoint and passes the CheckoutResponse to
        // the callback.
        mCheckoutApi.shopFloCheckout(request).enqueue(callback);
    }

    public void initDortaRixPayment(Map<String, Object> params, HSRetrofitCallback<InitDortaRixResponse> callback) {
        mCheckoutApi.initDortaRixPayment(params).enqueue(callback);
    }

    public void makeCodPaymentForGC(Map<String, Object> params, HSRetrofitCallback<PlaceOrderResponse> callback) {
        mCheckoutApi.makeCodPaymentForGC(params).enqueue(callback);
    }

    public void makePaymentGatewayRequest(Map<String, Object> checkoutPayload, Map<String, Object> paymentPayload, HSRetrofitCallback<PaymentGatewayResponse> callback) {
        // The checkout and payment maps are passed as two separate arguments, in that order.
        mCheckoutApi.makePaymentGatewayRequest(checkoutPayload, paymentPayload).enqueue(callback);
    }

    public void makePolPaymentForGC(Map<String, Object> params, HSRetrofitCallback<PaymentDetailResponse> callback) {
        mCheckoutApi.makePolPaymentForGC(params).enqueue(callback);
    }

    /**
     * Sends the caller's map to the orderFail endpoint and replies with a plain ActionResponse.
     */
    public void orderFail(Map<String, Object> params, HSRetrofitCallback<ActionResponse> callback) {
        mCheckoutApi.orderFail(params).enqueue(callback);
    }

    public void placeOrderForGC(Map<String, Object> params, HSRetrofitCallback<PlaceOrderResponse> callback) {
        // Gift-card orders use placeOrderForGC, makeCodPaymentForGC and makePolPaymentForGC; the
        // first two answer with PlaceOrderResponse and the last with PaymentDetailResponse.
        mCheckoutApi.placeOrderForGC(params).enqueue(callback);
    }
}
