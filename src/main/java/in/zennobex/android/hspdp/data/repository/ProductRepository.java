/*
 * Defines the contract through which product-page data is loaded and cart actions are sent. Every
 * method has the Kotlin suspend form: it takes a Continuation, resumes it with a UiResult that
 * wraps the typed model, and returns either that value or the coroutine suspension marker. Callers
 * depend only on this interface, so the data source behind it can change without touching them.
 */
package in.zennobex.android.hspdp.data.repository;

import in.zennobex.android.common.model.carousel.Carousel;
import in.zennobex.android.components.base.UiResult;
import in.zennobex.android.hspdp.data.model.AddToCartResponse;
import in.zennobex.android.hspdp.domain.model.PinCodeCheck;
import in.zennobex.android.hspdp.domain.model.doorways.DoorWays;
import in.zennobex.android.hspdp.domain.model.productdetail.ProductDetail;
import in.zennobex.android.hspdp.domain.model.promo.Promos;
import in.zennobex.android.hspdp.domain.model.recommendation.Recommendation;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ProductRepository {

    Object getProductDetail(@NotNull String skuId,
            @NotNull Continuation<? super UiResult<ProductDetail>> continuation);

    Object getRecentlyViewedProducts(@NotNull String cityId,
            @NotNull Continuation<? super UiResult<Carousel>> continuation);

    Object getProductPromos(@NotNull String productId,
            @NotNull Continuation<? super UiResult<Promos>> continuation);

    /**
     * The map travels alongside the product id as extra request parameters, and this interface
     * fixes none of its keys.
     */
    Object getProductRecommendations(@NotNull String productId, @NotNull Map<String, String> map,
            @NotNull Continuation<? super UiResult<Recommendation>> continuation);

    Object verifyPinCode(@NotNull String pinCode, @NotNull String productId,
            @NotNull Continuation<? super UiResult<PinCodeCheck>> continuation);

    Object getDoorWays(@NotNull String pinCode, @NotNull String productId,
            @NotNull Continuation<? super UiResult<DoorWays>> continuation);

    /**
     * Both cart actions take a free-form string payload and yield the same AddToCartResponse type.
     */
    Object addToCart(@NotNull Map<String, String> requestPayload,
            @NotNull Continuation<? super UiResult<AddToCartResponse>> continuation);

    Object buyNow(@NotNull Map<String, String> requestPayload,
            @NotNull Continuation<? super UiResult<AddToCartResponse>> continuation);
}
