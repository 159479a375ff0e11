/*
 * The cart payload from the API, which extends ActionResponse with the cart's items, order
 * summary, promotion and credit data, delivery pincode, tracking data, recommendations and
 * shipping-fee details. Each item is a ReviewCartItem, so callers can read it through its
 * CartItemInfo getters.
 */
package in.zennobex.android.api.model;

import in.zennobex.android.api.response.ActionResponse;

import java.io.Serializable;
import java.util.List;

public class ShoppingBagResponse extends ActionResponse implements Serializable {

    public List<ReviewCartItem> cartItems;

    public OrderSummary orderSummary;

    public CreditPromotionData creditPromotionData;

    public OrderDetails orderDetails;

    public PromotionData promotionData;

    public String checkoutMethod;

    public boolean hasAddress;


    public boolean isNewGC;

    public DeliveryPincode deliveryPincode;

    public boolean isOldPromoFlow;

    public boolean isCartEmpty;

    public ToolTip toolTip;

    public boolean isCartItemExistInTemp;

    public String transformation;

    public int extraHeight;

    public CartTrackingData trackingData;

    public boolean showWishlistFlow;

    public List<CartRecommendProductDetail> recommendProductDetailList;

    public ShippingFeeInfo shippingFeeInfo;
}
