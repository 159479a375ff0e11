/*
 * Declares the cart data operations as Kotlin suspend functions seen from Java. Each method takes
 * a Continuation as its last argument and returns Object, which is either the result or the
 * coroutine suspension marker. Results are wrapped in UiResult: fetching returns a Cart, ordering
 * returns a BuyNowResponse, selecting an address returns an AddressResponse, and the methods that
 * change the cart, merge carts, move items or remove promo codes return a BaseResponse.
 */
package in.zennobex.android.hscart.domain.repository;

import in.zennobex.android.components.base.UiResult;
import in.zennobex.android.domain.response.base.BaseResponse;
import in.zennobex.android.hscart.domain.model.Cart;
import in.zennobex.android.hscheckout.data.model.BuyNowResponse;
import in.zennobex.android.hscheckout.domain.model.AddressResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CartRepository {

    /**
     * The params map passes string key-value pairs to the call, and its keys are not defined here.
     */
    Object getCart(@NotNull Map<String, String> params, @NotNull Continuation<? super UiResult<Cart>> continuation);

    Object orderNow(@NotNull Continuation<? super UiResult<BuyNowResponse>> continuation);

    Object mergeUserCart(@NotNull Continuation<? super UiResult<BaseResponse>> continuation);

    Object removeCartItem(@NotNull String itemId, @NotNull Continuation<? super UiResult<BaseResponse>> continuation);

    /**
     * The item is identified by itemId, and the fields to change are passed as string pairs in
     * params.
     */
    Object updateCartItem(@NotNull String itemId, @NotNull Map<String, String> params, @NotNull Continuation<? super UiResult<BaseResponse>> continuation);

    Object moveToWishListFromCart(@NotNull Map<String, String> params, @NotNull Continuation<? super UiResult<BaseResponse>> continuation);

    Object updateToHigherSku(@NotNull Map<String, String> params, @NotNull Continuation<? super UiResult<BaseResponse>> continuation);

    Object removePromoCode(@NotNull Map<String, String> params, @NotNull Continuation<? super UiResult<BaseResponse>> continuation);

    Object selectAddress(@NotNull String addressId, @NotNull Continuation<? super UiResult<AddressResponse>> continuation);
}
