/*
 * Response describing an order waiting to be rated: its id, the products to rate, a rating
 * threshold, whether the rating window has expired, whether an NPS prompt should be shown, and any
 * existing rating. The constructor fills every field, and only the product list can be replaced
 * afterwards, through setProducts.
 */
package in.zennobex.android.domain.response.ratings;

import in.zennobex.android.domain.model.ratings.AlreadyRated;
import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.domain.response.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public final class RatingsOrderResponse extends BaseResponse {
    private String feedbackLabel;
    private boolean shouldShowNPS;
    private String ratingId;
    private long orderId;
    private boolean isExpired;
    private int ratingThreshold;
    private List<Product> products;
    private AlreadyRated alreadyRated;
    private boolean firstOrder;

    /**
     * Arguments are stored without checks, and products keeps the passed list reference, so later
     * changes to that list show through getProducts.
     */
    public RatingsOrderResponse(String feedbackLabel, boolean shouldShowNPS, String ratingId, long orderId, boolean isExpired, int ratingThreshold, List<Product> products, AlreadyRated alreadyRated, boolean firstOrder) {
        this.feedbackLabel = feedbackLabel;
        this.shouldShowNPS = shouldShowNPS;
        this.ratingId = ratingId;
        this.orderId = orderId;
        this.isExpired = isExpired;
        this.ratingThreshold = ratingThreshold;
        this.products = products;
        this.alreadyRated = alreadyRated;
        this.firstOrder = firstOrder;
    }

    public final AlreadyRated getAlreadyRated() {
        return this.alreadyRated;
    }

    public final long getOrderId() {
        return this.orderId;
    }

    public final List<Product> getProducts() {
        return this.products;
    }

    public final int getRatingThreshold() {
        return this.ratingThreshold;
    }

    public final boolean isExpired() {
        return this.isExpired;
    }

    public final boolean isFirstOrder() {
        return this.firstOrder;
    }

    public final boolean shouldShowNPS() {
        return this.shouldShowNPS;
    }

    /**
     * Accepts only an ArrayList, though the field and getter use List. Passing null makes
     * getProducts return null.
     */
    public final void setProducts(ArrayList<Product> products) {
        this.products = products;
    }
}
