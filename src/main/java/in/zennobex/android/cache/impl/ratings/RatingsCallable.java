package in.zennobex.android.cache.impl.ratings;

import java.util.concurrent.Callable;

/**
 * Ratings callable.
 */

public final class RatingsCallable implements Callable {
    // region Properties

    // 0 loads the NPS data, any other value the stored rating request
    public final int type;
    public final RatingsCacheImpl cache;

    // endregion

    // region Constructor

    public RatingsCallable(RatingsCacheImpl cache, int type) {
        this.type = type;
        this.cache = cache;
    }

    // endregion

    @Override
    public final Object call() {
        // Any type other than 0 reads the stored rating request, so an unexpected type still
        // returns a result.
        switch (type) {
            case 0:
                return RatingsCacheImpl.getNpsData(cache);
            default:
                return RatingsCacheImpl.getRatingRequest(cache);
        }
    }
}
