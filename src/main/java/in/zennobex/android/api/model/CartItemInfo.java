/*
 * Read-only view of a cart line: identity, naming, size and colour, prices, quantity, image,
 * sold-out state, subtotal, size recommendation and alternative SKUs. CartItem implements it.
 */
package in.zennobex.android.api.model;

import in.zennobex.android.api.response.ProductDetailResponse;

import java.util.List;

public interface CartItemInfo {

    int getProductId();

    String getProductName();

    String getSku();

    String getSize();

    String getColor();

    int getShoppingCartItemId();

    double getUnitRetailPrice();

    int getQuantity();

    double getUnitPrice();

    String getProductImageUrl();

    double getSubTotalPrice();

    boolean isSoldOut();

    int getSelectedMaxValue();

    String getBrandName();

    String getHigherSizeRecommend();

    boolean getFlagForhigherSize();

    List<ProductDetailResponse.SimpleSku> getMiniSkus();
}
