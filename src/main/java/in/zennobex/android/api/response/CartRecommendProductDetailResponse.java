/*
 * Adds a list of recommended product details and a title for that list to the shared fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.CartRecommendProductDetail;

import java.util.List;

public class CartRecommendProductDetailResponse extends ActionResponse {
    public List<CartRecommendProductDetail> recommendProductDetailList;
    public String recommendationTitle;
}
