/*
 * Holds one cart line item for the cart review and exposes it through the CartItemInfo interface,
 * so code that shows or edits cart items can read it without knowing this class. Its public fields
 * are filled directly, and its getters only return those fields, several of them under different
 * names.
 */
package in.zennobex.android.api.model;

import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.common.model.VisualCues;

import java.io.Serializable;
import java.util.List;

public class ReviewCartItem implements Serializable, CartItemInfo {
    public int shoppingCartItemId;

    public double subTotal;

    public String imgSrc;

    public String productName;

    public int quantity;

    public int selectMaxValue;

    public double priceAfterAllDiscount;

    public float price;

    public String size;

    public int productId;

    public int brandId;

    public String addFrom;

    public String color;

    public int discountPercentage;

    public String brandName;

    public double retailPrice;

    public double regularPrice;

    public double retailTotal;

    public String productType;

    public String subProductType;

    public boolean onSale;

    public String sku;

    public List<ProductDetailResponse.SimpleSku> miniSkus;

    public List<VisualCues> visualCues;

    public MessageBar message;

    public String higherSizeRecommend;

    public boolean flagForhigherSize;

    public String shortName;

    public boolean isSizeSoldOut;

    public boolean isSoldOut;

    public boolean isSingleSize;

    public double orderPrice;

    public String hsBrandLabel;

    public String productTileText;

    public String subcategory;

    public String category;

    public String lowInventoryText;

    public String categoryName;

    public String discount;

    public String fromAge;

    public String toAge;

    public String gender;

    public String promoDiscountMessage;

    public int deliveryDays;

    public boolean isPresale;

    @Override
    public String getBrandName() {
        return brandName;
    }

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public boolean getFlagForhigherSize() {
        return flagForhigherSize;
    }

    @Override
    public String getHigherSizeRecommend() {
        return higherSizeRecommend;
    }

    @Override
    public List<ProductDetailResponse.SimpleSku> getMiniSkus() {
        return miniSkus;
    }

    @Override
    public int getProductId() {
        return productId;
    }

    /**
     * The interface's product image URL is read from the imgSrc field.
     */
    @Override
    public String getProductImageUrl() {
        return imgSrc;
    }

    @Override
    public String getProductName() {
        return productName;
    }

    @Override
    public int getQuantity() {
        return quantity;
    }

    /**
     * Maps the interface's selected max value onto the selectMaxValue field.
     */
    @Override
    public int getSelectedMaxValue() {
        return selectMaxValue;
    }

    @Override
    public int getShoppingCartItemId() {
        return shoppingCartItemId;
    }

    @Override
    public String getSize() {
        return size;
    }

    @Override
    public String getSku() {
        return sku;
    }

    /**
     * Returns the stored subTotal field as it is; no price is worked out from quantity here.
     */
    @Override
    public double getSubTotalPrice() {
        return subTotal;
    }

    /**
     * The unit price is read from orderPrice, not from price or priceAfterAllDiscount, so a change
     * to which price the cart shows per unit belongs here.
     */
    @Override
    public double getUnitPrice() {
        return orderPrice;
    }

    /**
     * The unit retail price is read from regularPrice rather than retailPrice; no getter in this
     * class reads retailPrice or retailTotal.
     */
    @Override
    public double getUnitRetailPrice() {
        return regularPrice;
    }

    @Override
    public boolean isSoldOut() {
        return false;
    }
}
