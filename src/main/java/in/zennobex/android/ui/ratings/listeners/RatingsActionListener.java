/*
 * Ratings reach the host as int everywhere except onReviewSubmitted, which passes both the sku and
 * the rating as Strings; onDismissed carries no data.
 */
package in.zennobex.android.ui.ratings.listeners;

import in.zennobex.android.domain.model.ratings.Product;

/**
 * What the ratings screens (rate products, thank you, error) report to their host activity.
 */
public interface RatingsActionListener {

    void onLoadingChanged(boolean isCrossClicked);

    void onItemChecked(int rating, boolean isCrossClicked);

    void onReviewSubmitted(String sku, String rating);

    void onProductRated(int itemPosition, String productSku, int productRating, Product product);

    void onDismissed();
}
