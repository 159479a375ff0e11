/*
 * Declares the checkout data operations in suspend form: each method takes its input plus a Kotlin
 * Continuation and returns Object, so Kotlin callers see a suspend function that yields a Result
 * wrapping the response type.
 */
package in.zennobex.android.hscheckout.domain.repository;

import in.zennobex.android.hscheckout.data.model.BuyNowResponse;
import in.zennobex.android.hscheckout.data.model.PaymentStatusResponse;
import in.zennobex.android.hscheckout.data.model.Result;
import in.zennobex.android.hscheckout.domain.model.CheckoutResponse;
import in.zennobex.android.hscheckout.domain.model.InitDortaRixRequest;
import in.zennobex.android.hscheckout.domain.model.InitDortaRixResponse;
import in.zennobex.android.hscheckout.domain.model.MarkOrderFailRequest;
import in.zennobex.android.hscheckout.domain.model.OrderConfirmationResponse;
import in.zennobex.android.hscheckout.domain.model.PlaceOrderRequest;
import in.zennobex.android.hscheckout.domain.model.PlaceOrderResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CheckoutRepository {
    /**
     * By the coroutine convention, the Object return is either the finished Result or the
     * suspension marker, with the value delivered later through the continuation.
     */
    Object createCart(@NotNull InitDortaRixRequest initDortaRixRequest, @NotNull Continuation<? super Result<InitDortaRixResponse>> continuation);

    Object placeOrder(@NotNull PlaceOrderRequest placeOrderRequest, @NotNull Continuation<? super Result<PlaceOrderResponse>> continuation);

    /**
     * The order is identified only by its numeric id, with no request body.
     */
    Object fetchCheckoutSummary(long orderId, @NotNull Continuation<? super Result<OrderConfirmationResponse>> continuation);

    Object markOrderFail(@NotNull MarkOrderFailRequest markOrderFailRequest, @NotNull Continuation<? super Result<Object>> continuation);

    Object fetchOrder(long orderId, @NotNull Continuation<? super Result<PaymentStatusResponse>> continuation);
    /**
     * Accepts a map whose values may be of any type, while shopFloCheckoutDone below accepts only
     * String values.
     */
    Object shopFloCheckout(@NotNull Map<String, ? extends Object> map, @NotNull Continuation<? super Result<CheckoutResponse>> continuation);

    Object shopFloCheckoutDone(@NotNull Map<String, String> map, @NotNull Continuation<? super Result<BuyNowResponse>> continuation);
}
