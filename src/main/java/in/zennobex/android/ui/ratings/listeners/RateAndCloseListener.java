/*
 * onClose carries no data; both close methods pass crossButtonClicked, and closeWithRating adds
 * selectedRating and isRated.
 */
package in.zennobex.android.ui.ratings.listeners;

/**
 * How the single-product rating screens (rate, review, error) close their host: with or without
 * the rating given.
 */
public interface RateAndCloseListener {

    void onClose();

    void closeOnly(boolean crossButtonClicked);

    void closeWithRating(boolean crossButtonClicked, int selectedRating, boolean isRated);
}
