/*
 * Method-less interface that the ratings fragment's generated component is cast to.
 */
package in.zennobex.android.ui.ratings;

public interface RatingsContract {
}
