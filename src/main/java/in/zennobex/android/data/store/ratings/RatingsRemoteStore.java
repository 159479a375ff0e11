/*
 * Forwards ratings network calls to a RatingsRemoteSource and returns its Singles unchanged. The
 * constructor rejects a null remote. Each method casts the remote to RatingsRemoteSource, so
 * another RatingsRemoteRepository implementation fails with ClassCastException when the method is
 * called.
 */
package in.zennobex.android.data.store.ratings;

import io.reactivex.Single;

import in.zennobex.android.data.repository.ratings.RatingsRemoteRepository;
import in.zennobex.android.domain.request.ratings.RatingDetailsRequest;
import in.zennobex.android.domain.request.ratings.RatingRequest;
import in.zennobex.android.domain.request.ratings.ReviewRatingRequest;
import in.zennobex.android.domain.response.base.BaseResponse;
import in.zennobex.android.domain.response.ratings.RatingsOrderResponse;
import in.zennobex.android.domain.response.ratings.RatingsThankYouResponse;
import in.zennobex.android.remote.impl.ratings.RatingsRemoteSource;

public final class RatingsRemoteStore {
   private final RatingsRemoteRepository ratingsRemote;

    public RatingsRemoteStore(RatingsRemoteRepository ratingsRemote) {
        if (ratingsRemote == null) {
            throw new IllegalArgumentException("Remote cannot be null.");
        } else {
            this.ratingsRemote = ratingsRemote;
        }
    }

    public final Single<RatingsOrderResponse> fetchRatingsSummary(RatingRequest ratingRequest) {
        // Passes the rating request to getRatings and yields the order's ratings response.
        return ((RatingsRemoteSource)this.ratingsRemote).getRatings(ratingRequest);
    }

    public final Single<RatingsThankYouResponse> fetchRatingsDetails(ReviewRatingRequest reviewRequest) {
        // Sends the review request through sendRatingData and yields the thank-you response.
        return ((RatingsRemoteSource)this.ratingsRemote).sendRatingData(reviewRequest);
    }

    public final Single<BaseResponse> postRatings(RatingDetailsRequest detailsRequest) {
        // Posts the details request through sendNpsData; the result is a plain BaseResponse.
        return ((RatingsRemoteSource)this.ratingsRemote).sendNpsData(detailsRequest);
    }


}
