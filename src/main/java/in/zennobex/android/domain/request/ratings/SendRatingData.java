/*
 * Holds the data for one rating submission as a mutable bean: a list of reviews plus a rating id,
 * order id, close flag, screen, location, source, first-order marker and an npsRating value.
 * Callers either fill every field at once through the nine-argument constructor or start from the
 * no-argument constructor and set fields one by one.
 */
package in.zennobex.android.domain.request.ratings;

import in.zennobex.android.domain.model.ratings.Review;

import java.util.List;

public class SendRatingData
{

    private List<Review> reviews;
    private String ratingId;
    private long orderId;
    private boolean didClose;
    private String fromScreen;
    private String fromLocation;
    private String source;
    private String firstOrder;
    private int npsRating;

    /**
     * Leaves every field at its Java default: null references, orderId 0, didClose false and
     * npsRating 0.
     */
    public SendRatingData()
    {
    }

    /**
     * Stores each argument as given with no checks. The reviews list is kept by reference, so
     * later changes the caller makes to that list show through getReviews.
     */
    public SendRatingData(List<Review> reviews, String ratingId, long orderId, boolean didClose, String fromScreen, String fromLocation, String source, String firstOrder, int npsRating) {
        this.reviews = reviews;
        this.ratingId = ratingId;
        this.orderId = orderId;
        this.didClose = didClose;
        this.fromScreen = fromScreen;
        this.fromLocation = fromLocation;
        this.source = source;
        this.firstOrder = firstOrder;
        this.npsRating = npsRating;
    }

    public String getFirstOrder() {
        return firstOrder;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public String getFromScreen() {
        return fromScreen;
    }

    public int getNpsRating() {
        return npsRating;
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller can alter the reviews held here.
     */
    public List<Review> getReviews() {
        return reviews;
    }

    public void setDidClose(boolean didClose) {
        this.didClose = didClose;
    }

    public void setFirstOrder(String firstOrder) {
        this.firstOrder = firstOrder;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

    public void setNpsRating(int npsRating) {
        this.npsRating = npsRating;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
