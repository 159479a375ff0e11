/*
 * Declares three void analytics calls: a ratings summary built from per-product lists, product
 * ratings with an average, and a single review event. RatingsAnalyticsStore flattens requests and
 * responses into these argument lists before calling.
 */
package in.zennobex.android.data.repository.ratings;

import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.domain.model.ratings.Review;

import java.util.ArrayList;
import java.util.List;

public interface RatingsAnalyticsRepository {
    /**
     * RatingsAnalyticsStore fills the id, brand, category, sub-category and product-type lists
     * with one entry per product, in order; the SKU list holds only non-empty SKUs, so skuCount
     * can exceed its size.
     */
    void sendRatingsSummary(String fromScreen, String fromLocation, ArrayList<Long> productIdList,
                            ArrayList<String> aBrandArrayList, ArrayList<String> aCategoryArrayList,
                            ArrayList<String> aSubCategoryArrayList, ArrayList<String> aProductTypeArrayList,
                            long orderId, String firstOrder, int skuCount, String isNpsShown, ArrayList<String> aSkuShownArrayList);

    /**
     * As RatingsAnalyticsStore calls it, averageRating is the mean of ratingsList (0.0 when that
     * list is empty), and ratingGiven is -1 when no rating was set.
     */
    void sendProductRatings(long orderId, List<Integer> ratingNumbersList, int ratingGiven,
                            String feedbackText, List<Integer> ratingsList, double averageRating, String firstOrder);

    void sendReviewAnalytics(String fromScreen, String fromLocation, int productId, String brand, String category,
                             String subCategory, String productType, String gender, String fromAge,
                             String toAge, String sku, int rating, String feedback, long orderId,
                             int npsRating, String firstOrder, Product product, Review review);
}
