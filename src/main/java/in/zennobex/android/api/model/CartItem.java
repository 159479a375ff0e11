package in.zennobex.android.api.model;

import in.zennobex.android.api.response.ProductDetailResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Shopping-cart line that implements CartItemInfo. Most interface methods return a field directly;
 * getSubTotalPrice computes unit price times quantity. Other public fields (stock, presale,
 * ordered and prepared quantities, expiry) are outside the interface and are read directly.
 */
public class CartItem implements Serializable, CartItemInfo {

    public boolean isCanPrepared;
    public int shoppingCartItemId;
    public int productId;
    public String productName;
    public String productDesc;
    public String sku;
    public double unitPrice;
    public String deliveryDate;
    public double unitRetailPrice;
    public int quantity;
    public String productImgUrl;
    public String size;
    public String color;
    public boolean isSoldOut;
    public int orderedQuantity;
    public int preparedQuantity;
    public boolean isPresale;
    public int selectMaxValue;
    public int expiredTime;
    /**
     * Private with no setter in this class; it is read through getHigherSizeRecommend.
     */
    private String higherSizeRecommend;
    public boolean flagForhigherSize;
    /**
     * Uses ProductDetailResponse.SimpleSku, not the MiniSku class declared below.
     */
    public List<ProductDetailResponse.SimpleSku> miniSkus;

    public int availableQuantity;
    public String brandName;
    public String shortName;

    @Override
    public int getProductId() {
        return productId;
    }

    @Override
    public String getProductName() {
        return productName;
    }

    @Override
    public String getSku() {
        return sku;
    }

    @Override
    public String getSize() {
        return size;
    }

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public int getShoppingCartItemId() {
        return shoppingCartItemId;
    }

    @Override
    public double getUnitRetailPrice() {
        return unitRetailPrice;
    }

    @Override
    public int getQuantity() {
        return quantity;
    }

    @Override
    public double getUnitPrice() {
        return unitPrice;
    }

    @Override
    public String getHigherSizeRecommend() {
        return higherSizeRecommend;
    }

    @Override
    public boolean getFlagForhigherSize() {
        return flagForhigherSize;
    }

    @Override
    public List<ProductDetailResponse.SimpleSku> getMiniSkus() {
        return miniSkus;
    }

    @Override
    public String getProductImageUrl() {
        return productImgUrl;
    }

    /**
     * Computed on every call from unitPrice and quantity, e.g. 499.0 × 3 = 1497.0. unitRetailPrice
     * plays no part, and a zero quantity gives 0.
     */
    @Override
    public double getSubTotalPrice() {
        return unitPrice*quantity;
    }

    @Override
    public boolean isSoldOut() {
        return isSoldOut;
    }

    /**
     * The interface name differs from the field: this returns selectMaxValue.
     */
    @Override
    public int getSelectedMaxValue() {
        return selectMaxValue;
    }

    @Override
    public String getBrandName() {
        return brandName;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing CartItem; it carries its own
     * sku, size, edd, max value and float price.
     */
    public class MiniSku implements Serializable {
        public String sku;
        public String size;
        public String edd;
        public int selectMaxValue;
        public float price;
    }
}
