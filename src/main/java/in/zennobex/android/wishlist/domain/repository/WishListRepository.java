/*
 * Declares the wishlist data operations as suspending calls seen from Java. Each takes a
 * Continuation, returns Object and completes with a result wrapped in UiResult.
 */
package in.zennobex.android.wishlist.domain.repository;

import in.zennobex.android.components.base.UiResult;
import in.zennobex.android.domain.response.base.BaseResponse;
import in.zennobex.android.wishlist.data.model.WishListRequest;
import in.zennobex.android.wishlist.data.model.WishListResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface WishListRepository {
    /**
     * Takes only the product id and completes with a UiResult of BaseResponse.
     */
    Object removeProduct(@NotNull String productId, @NotNull Continuation<? super UiResult<BaseResponse>> continuation);

    /**
     * Takes a full WishListRequest and completes with a UiResult of WishListResponse.
     */
    Object wishListProduct(@NotNull WishListRequest wishListRequest, @NotNull Continuation<? super UiResult<WishListResponse>> continuation);
}
