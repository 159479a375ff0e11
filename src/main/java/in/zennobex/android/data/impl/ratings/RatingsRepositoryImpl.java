/*
 * Ratings repository that sends each call to a cache, remote or analytics store, all taken from
 * one injected factory at call time. Cache-backed methods return the store's Single or Completable
 * as is, even where the method name and the store call differ. Remote calls are chained with
 * flatMap: once the remote Single succeeds, a static helper runs the matching analytics
 * Completable and then re-emits the same response. As a result, an analytics error fails the whole
 * Single.
 */
package in.zennobex.android.data.impl.ratings;

import in.zennobex.android.data.store.ratings.RatingsCacheStore;
import in.zennobex.android.data.store.ratings.RatingsDataStores;
import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.request.ratings.RatingDetailsRequest;
import in.zennobex.android.domain.request.ratings.RatingRequest;
import in.zennobex.android.domain.request.ratings.ReviewRatingRequest;
import in.zennobex.android.domain.response.base.BaseResponse;
import in.zennobex.android.domain.response.ratings.RatingsOrderResponse;
import in.zennobex.android.domain.response.ratings.RatingsThankYouResponse;

import io.reactivex.Single;

import java.util.Map;

public final class RatingsRepositoryImpl implements RatingsRepository {

    /**
     * Supplies the cache, remote and analytics stores; every method reads the store it needs from
     * here on each call.
     */
    private final RatingsDataStores ratingsDataStoreFactory;
    private final RatingsCacheStore ratingsCacheDataStore;

    public RatingsRepositoryImpl(RatingsDataStores ratingsDataStores, RatingsCacheStore ratingsCacheStore) {
        this.ratingsDataStoreFactory = ratingsDataStores;
        this.ratingsCacheDataStore = ratingsCacheStore;
    }

    /**
     * Despite the name, this returns the cache store's clearRatingsCache Completable rather than a
     * count.
     */
    public final io.reactivex.Completable getRatingsCount() {
        return this.ratingsDataStoreFactory.getRatingsCacheDataStore().clearRatingsCache();
    }

    public final io.reactivex.Single getRatingsSummary() {
        return this.ratingsDataStoreFactory.getRatingsCacheDataStore().getCachedReviews();
    }

    public final io.reactivex.Single getRatingsByProduct(String key) {
        return this.ratingsDataStoreFactory.getRatingsCacheDataStore().getRatingsByKey(key);
    }

    public final io.reactivex.Single fetchRatings(RatingRequest ratingRequest) {
        Single source = this.ratingsDataStoreFactory.getRatingsRemoteDataStore().fetchRatingsSummary(ratingRequest);
        // The mapper runs only after the remote Single succeeds, so a remote error skips
        // analytics. It casts the emitted value to RatingsOrderResponse; any other type throws
        // inside the mapper and arrives downstream as an error.
        return source.flatMap(response -> trackRatingsResponse(this, ratingRequest, (RatingsOrderResponse) response));
    }

    /**
     * Delegates to getRatingsByKeyAlt with the key unchanged; nothing here deletes directly.
     */
    public final io.reactivex.Single deleteRatingsByProduct(String key) {
        return this.ratingsDataStoreFactory.getRatingsCacheDataStore().getRatingsByKeyAlt(key);
    }

    public final io.reactivex.Single clearRatings() {
        return this.ratingsDataStoreFactory.getRatingsCacheDataStore().getAllRatings();
    }

    /**
     * Delegates to the cache store's getRatingsCount, and refreshRatings below delegates to
     * cachedRatings.
     */
    public final io.reactivex.Single syncRatings() {
        return this.ratingsDataStoreFactory.getRatingsCacheDataStore().getRatingsCount();
    }

    public final io.reactivex.Single refreshRatings() {
        return this.ratingsDataStoreFactory.getRatingsCacheDataStore().cachedRatings();
    }

    public final io.reactivex.Completable saveRating(RatingDetailsRequest ratingDetailsRequest) {
        return this.ratingsDataStoreFactory.getRatingsCacheDataStore().saveRatingsRequest(ratingDetailsRequest);
    }

    /**
     * Forwards all twelve arguments in the same order; the cache store defines what each one
     * means.
     */
    public final io.reactivex.Completable saveRatingDetails(long id, String key, boolean flag, int count, String firstValue, String secondValue, int index, Product product, String thirdValue, String fourthValue, String fifthValue, Map attributes) {
        return this.ratingsDataStoreFactory.getRatingsCacheDataStore().saveRatingDetails(id, key, flag, count, firstValue, secondValue, index, product, thirdValue, fourthValue, fifthValue, attributes);
    }

    public final io.reactivex.Completable saveRatingResponse(RatingsOrderResponse ratingsOrderResponse) {
        return this.ratingsDataStoreFactory.getRatingsCacheDataStore().cacheRatingResponse(ratingsOrderResponse);
    }

    public final io.reactivex.Single fetchRatingById(RatingDetailsRequest ratingDetailsRequest) {
        Single source = this.ratingsDataStoreFactory.getRatingsRemoteDataStore().postRatings(ratingDetailsRequest);
        // The same request object that was posted is passed on to analytics once the post
        // succeeds.
        return source.flatMap(response -> trackRatingByIdResponse(this, ratingDetailsRequest, (BaseResponse) response));
    }

    public final io.reactivex.Single fetchRatingSummary(ReviewRatingRequest reviewRatingRequest) {
        Single source = this.ratingsDataStoreFactory.getRatingsRemoteDataStore().fetchRatingsDetails(reviewRatingRequest);
        return source.flatMap(response -> trackRatingSummaryResponse(this, reviewRatingRequest, (RatingsThankYouResponse) response));
    }

    // Records the analytics event, then emits the fetched response.
    public static io.reactivex.Single trackRatingByIdResponse(RatingsRepositoryImpl ratingsRepositoryImpl, RatingDetailsRequest ratingDetailsRequest, BaseResponse baseResponse) {
        // andThen subscribes to Single.just only after submitRatingsRequest completes, so if that
        // submission errors, the response is never emitted.
        return ratingsRepositoryImpl.ratingsDataStoreFactory.getRatingsAnalyticsDataStore().submitRatingsRequest(ratingDetailsRequest).andThen(Single.just(baseResponse));
    }

    /**
     * Sends the review request, not the response, to analytics and then re-emits the thank-you
     * response unchanged.
     */
    public static io.reactivex.Single trackRatingSummaryResponse(RatingsRepositoryImpl ratingsRepositoryImpl, ReviewRatingRequest reviewRatingRequest, RatingsThankYouResponse thankYouResponse) {
        return ratingsRepositoryImpl.ratingsDataStoreFactory.getRatingsAnalyticsDataStore().submitReviewRequest(reviewRatingRequest).andThen(Single.just(thankYouResponse));
    }

    public static io.reactivex.Single trackRatingsResponse(RatingsRepositoryImpl ratingsRepositoryImpl, RatingRequest ratingRequest, RatingsOrderResponse ratingResponse) {
        // Logs the response together with the request's fromScreen and fromLocation, which are
        // read when the mapper runs, after the remote call has succeeded.
        return ratingsRepositoryImpl.ratingsDataStoreFactory.getRatingsAnalyticsDataStore().logRatings(ratingResponse, ratingRequest.getFromScreen(), ratingRequest.getFromLocation()).andThen(Single.just(ratingResponse));
    }
}
