/*
 * A single callback carrying the chosen rating as an int.
 */
package in.zennobex.android.ui.ratings.listeners;

/**
 * Hears the star rating given on the rate-shopping-experience sheet, once the sheet has shown it.
 */
public interface RatingBarListener {

    void onRatingGiven(int rating);
}
