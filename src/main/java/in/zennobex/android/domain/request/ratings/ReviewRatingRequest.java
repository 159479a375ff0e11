/*
 * Mutable holder for the reviews of one order, with the rating id, the screen, location and source
 * it came from, a first-order marker, an NPS score and a close flag. It can be built empty and
 * filled through setters, or filled at once by the nine-argument constructor. ratingId, didClose
 * and source have setters but no getters here.
 */
package in.zennobex.android.domain.request.ratings;

import in.zennobex.android.domain.model.ratings.Review;

import java.util.List;

public final class ReviewRatingRequest {

    private List<Review> reviews;

    private String ratingId;

    private String fromScreen;

    private String fromLocation;

    private long orderId;

    private boolean didClose;

    private String source;

    private String firstOrder;

    private int npsRating;

    /**
     * Leaves every field at its default: null references, 0 for orderId and npsRating, and false
     * for didClose. A getter called before its setter returns those defaults.
     */
    public ReviewRatingRequest() {}

    public final String getFirstOrder() {
        return this.firstOrder;
    }

    public final String getFromLocation() {
        return this.fromLocation;
    }

    public final String getFromScreen() {
        return this.fromScreen;
    }

    public final int getNpsRating() {
        return this.npsRating;
    }

    public final long getOrderId() {
        return this.orderId;
    }

    public final List<Review> getReviews() {
        return this.reviews;
    }

    public final void setDidClose(boolean didClose) {
        this.didClose = didClose;
    }

    public final void setFirstOrder(String firstOrder) {
        this.firstOrder = firstOrder;
    }

    public final void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public final void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

    public final void setNpsRating(int npsRating) {
        this.npsRating = npsRating;
    }

    public final void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public final void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    /**
     * Stores the list reference as given, so later changes by the caller show through getReviews.
     */
    public final void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    /**
     * Argument order differs from field order and from RatingDetailsRequest: orderId comes third
     * and didClose fourth, with four adjacent Strings after them that the compiler cannot tell
     * apart.
     */
    public ReviewRatingRequest(List<Review> reviews, String ratingId, long orderId, boolean didClose, String fromScreen, String fromLocation, String source, String firstOrder, int npsRating) {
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
}
