/*
 * Row callbacks pass their adapter position and the product sku; onRatingChanged adds the name,
 * rating and whole Product, while submitNpsRating carries only the score.
 */
package in.zennobex.android.ui.ratings.listeners;

import in.zennobex.android.domain.model.ratings.Product;

/**
 * What the review page hears from its lists: a product header tapped, a star rating given to the
 * shown product, an NPS score picked.
 */
public interface RatingChangeListener {

    void onProductHeaderClicked(int position, String sku);

    void onRatingChanged(int position, String sku, String name, int rating, Product product);

    void submitNpsRating(int rating);
}
