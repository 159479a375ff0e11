/*
 * Both callbacks pass a single int named starClicked, for the star bar and the NPS bar alike.
 */
package in.zennobex.android.ui.ratings.listeners;

/**
 * Taps on the star bar and on the NPS score bar of the review page's sections.
 */
public interface RatingsItemListener {

    void onStarRatingClicked(int starClicked);

    void onNpsRatingSelected(int starClicked);
}
