/*
 * Two callbacks, each passing one star number as an int.
 */
package in.zennobex.android.ui.ratings.listeners;

/**
 * Star taps on the rate-products page.
 */
public interface RatingsPageListener {

    void onStarSelected(int selectedStar);

    void onStarDeselected(int deselectedStar);
}
