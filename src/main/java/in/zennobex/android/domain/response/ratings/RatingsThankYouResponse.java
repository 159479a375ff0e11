/*
 * Response for the screen shown after a rating is submitted. It carries the thank-you text, two
 * labels, the params for rating a next product and a flag saying whether more products remain.
 */
package in.zennobex.android.domain.response.ratings;

import in.zennobex.android.domain.model.ratings.RatingParams;
import in.zennobex.android.domain.response.base.BaseResponse;

public final class RatingsThankYouResponse extends BaseResponse {
    private String thankYouMessage;
    private boolean hasMoreProducts;
    private RatingParams ratingParams;
    private String ratingLabel;
    private String continueLabel;
    private boolean firstOrder;

    /**
     * Values are stored as given, without null checks.
     */
    public RatingsThankYouResponse(String thankYouMessage, boolean hasMoreProducts, RatingParams ratingParams, String ratingLabel, String continueLabel) {
        this.thankYouMessage = thankYouMessage;
        this.hasMoreProducts = hasMoreProducts;
        this.ratingParams = ratingParams;
        this.ratingLabel = ratingLabel;
        this.continueLabel = continueLabel;
    }

    public final String getContinueLabel() {
        return continueLabel;
    }

    public final String getRatingLabel() {
        return ratingLabel;
    }

    public final RatingParams getRatingParams() {
        return ratingParams;
    }

    public final String getThankYouMessage() {
        return thankYouMessage;
    }

    /**
     * Returns false for every instance, since no code here assigns firstOrder and boolean fields
     * default to false.
     */
    public final boolean isFirstOrder() {
        return firstOrder;
    }

    public final boolean hasMoreProducts() {
        return hasMoreProducts;
    }

}
