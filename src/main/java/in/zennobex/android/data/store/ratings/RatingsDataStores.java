/*
 * Holds the cache, remote and analytics ratings stores together so that one object can hand each
 * of them out through its getter. The constructor stores whatever it receives, null included, and
 * the final fields keep that set fixed after construction.
 */
package in.zennobex.android.data.store.ratings;

public final class RatingsDataStores {

    private final RatingsCacheStore ratingsCacheDataStore;
    private final RatingsRemoteStore ratingsRemoteDataStore;
    private final RatingsAnalyticsStore ratingsAnalyticsDataStore;

    public final RatingsCacheStore getRatingsCacheDataStore() {
        return this.ratingsCacheDataStore;
    }

    public final RatingsRemoteStore getRatingsRemoteDataStore() {
        return this.ratingsRemoteDataStore;
    }

    public final RatingsAnalyticsStore getRatingsAnalyticsDataStore() {
        return this.ratingsAnalyticsDataStore;
    }

    public RatingsDataStores(RatingsCacheStore ratingsCacheDataStore, RatingsRemoteStore ratingsRemoteDataStore, RatingsAnalyticsStore ratingsAnalyticsDataStore) {
        super();
        this.ratingsCacheDataStore = ratingsCacheDataStore;
        this.ratingsRemoteDataStore = ratingsRemoteDataStore;
        this.ratingsAnalyticsDataStore = ratingsAnalyticsDataStore;
    }
}
