/*
 * Exposes ratings cache operations as RxJava types by delegating to RatingsCacheImpl. The
 * constructor rejects a null cache, and every method casts the stored cache to RatingsCacheImpl,
 * so any other RatingsCacheRepository fails with ClassCastException on first use. cachedRatings
 * asks the cache for its Single immediately. Every other method wraps its call in
 * Completable.fromCallable or Single.defer, so the cache is read or written only when the result
 * is subscribed, and again on every re-subscription.
 */
package in.zennobex.android.data.store.ratings;

import io.reactivex.Completable;
import io.reactivex.Single;


import in.zennobex.android.cache.impl.ratings.RatingsCacheImpl;
import in.zennobex.android.cache.impl.ratings.RatingsCallable;
import in.zennobex.android.common.util.StringHelpers;
import in.zennobex.android.data.repository.ratings.RatingsCacheRepository;
import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.domain.request.ratings.RatingDetailsRequest;
import in.zennobex.android.domain.response.ratings.RatingsOrderResponse;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

public final class RatingsCacheStore {
   private final RatingsCacheRepository ratingsCache;

    public RatingsCacheStore(RatingsCacheRepository ratingsCache) {
        if (ratingsCache == null) {
            throw new IllegalArgumentException("Cache cannot be null.");
        } else {
            this.ratingsCache = ratingsCache;
        }
    }

    public final io.reactivex.Single cachedRatings() {
        // Unlike the other methods, this calls fetchRatings right away; when the work runs depends
        // on the Single that fetchRatings returns.
        return ((RatingsCacheImpl)this.ratingsCache).fetchRatings();
    }

    public final io.reactivex.Completable cacheRatingResponse(RatingsOrderResponse ratingsOrderResponse) {
        RatingsCacheImpl ratingsCache = (RatingsCacheImpl)this.ratingsCache;
        // saveRatingsResponse runs on subscription with the response captured at call time; its
        // return value is discarded, and only completion or an exception reaches the subscriber.
        Callable callable = () -> RatingsCacheImpl.saveRatingsResponse(ratingsCache, ratingsOrderResponse);
        return Completable.fromCallable(callable);
    }

    public final io.reactivex.Completable saveRatingsRequest(RatingDetailsRequest detailsRequest) {
        RatingsCacheImpl ratingsCache = (RatingsCacheImpl)this.ratingsCache;
        // saveNpsData runs on subscription in the same way, with the request captured at call
        // time.
        Callable callable = () -> RatingsCacheImpl.saveNpsData(ratingsCache, detailsRequest);
        return Completable.fromCallable(callable);
    }

    public final io.reactivex.Single getCachedReviews() {
        RatingsCacheImpl ratingsCache = (RatingsCacheImpl)this.ratingsCache;
        Callable callable = () -> RatingsCacheImpl.fetchHeaderData(ratingsCache);
        // Single.defer subscribes to the Single that fetchHeaderData returns, so that Single's
        // item or error becomes this one's.
        return Single.defer(callable);
    }

    public final io.reactivex.Single getRatingsByKey(String key) {
        RatingsCacheImpl ratingsCache = (RatingsCacheImpl)this.ratingsCache;
        // Blank keys are rejected at call time, before any Single is built, so the error is thrown
        // to the caller rather than emitted.
        if (StringHelpers.BlankChecker.isNullOrEmpty(key)) {
            throw new IllegalArgumentException("String cannot be empty or null.");
        }
        Callable callable = () -> RatingsCacheImpl.getQuestions2(ratingsCache, key);
        return Single.defer(callable);
    }

    public final io.reactivex.Single getRatingsByKeyAlt(String key) {
        RatingsCacheImpl ratingsCache = (RatingsCacheImpl)this.ratingsCache;
        // Same eager check as getRatingsByKey; a valid key then reaches getProductBySku on
        // subscription.
        if (StringHelpers.BlankChecker.isNullOrEmpty(key)) {
            throw new IllegalArgumentException("String cannot be empty or null.");
        }
        Callable callable = () -> RatingsCacheImpl.getProductBySku(ratingsCache, key);
        return Single.defer(callable);
    }

    public final io.reactivex.Single getAllRatings() {
        RatingsCacheImpl ratingsCache = (RatingsCacheImpl)this.ratingsCache;
        // One list is made per call, and the same instance is handed to fillHeaderData on every
        // subscription of the returned Single.
        ArrayList list = new ArrayList<>();
        Callable callable = () -> RatingsCacheImpl.fillHeaderData(ratingsCache, list);
        return Single.defer(callable);
    }

    public final io.reactivex.Single getRatingsCount() {
        RatingsCacheImpl ratingsCache = (RatingsCacheImpl)this.ratingsCache;
        // RatingsCallable is built from the cache and the value 1, and it supplies the Single
        // afresh on each subscription.
        RatingsCallable callable = new RatingsCallable(ratingsCache, 1);
        return Single.defer(callable);
    }

    public final io.reactivex.Completable clearRatingsCache() {
        RatingsCacheImpl ratingsCache = (RatingsCacheImpl)this.ratingsCache;
        // Clearing happens only on subscription; a Completable that is never subscribed clears
        // nothing.
        Callable callable = () -> RatingsCacheImpl.clearRatings(ratingsCache);
        return Completable.fromCallable(callable);
    }

    public final io.reactivex.Completable saveRatingDetails(
             long orderId,
             String firstOrder,
         boolean isNps,
             int rating,
             String feedbackText,
             String ratingStoredIn,
             int ratingLevel,
             Product productDetails,
             String attribute,
             String attributeValue,
             String writeDiff,
             Map reviewAttributeRatings) {
        RatingsCacheImpl ratingsCache = (RatingsCacheImpl)this.ratingsCache;
        // All twelve arguments are captured at call time and forwarded in the same order to
        // submitRating on subscription. reviewAttributeRatings is passed as the same Map
        // reference.
        Callable callable = () -> RatingsCacheImpl.submitRating(ratingsCache, orderId, firstOrder, isNps, rating,
                feedbackText, ratingStoredIn, ratingLevel, productDetails, attribute, attributeValue, writeDiff,
                reviewAttributeRatings);
        return Completable.fromCallable(callable);
    }


}
