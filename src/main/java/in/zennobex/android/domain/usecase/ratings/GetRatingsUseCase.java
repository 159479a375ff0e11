/*
 * Checks a RatingRequest carried in GetRatingsParams and returns the Single that the repository's
 * fetchRatings gives for it. The wrapper must be non-null, then the request's rating ID, selected
 * SKU and source. The repository is checked last, and the unwrapped request, not the wrapper, is
 * what reaches fetchRatings.
 */
package in.zennobex.android.domain.usecase.ratings;

import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.request.ratings.RatingRequest;
import in.zennobex.android.domain.usecase.SingleUseCase;

import io.reactivex.Single;

public final class GetRatingsUseCase extends SingleUseCase<Object, GetRatingsUseCase.GetRatingsParams> {

    private final RatingsRepository ratingsRepository;

    public GetRatingsUseCase(PostExecutionThread postExecutionThread, RatingsRepository ratingsRepository) {
        super(postExecutionThread);
        this.ratingsRepository = ratingsRepository;
    }

    @Override
    public final Single buildSingle(GetRatingsParams params) {

        if (params == null) {
            throw new IllegalArgumentException("Params cannot be null or empty.");
        }

        // The wrapper's RatingRequest itself is not null-checked, so a wrapper around null fails
        // here with NullPointerException rather than IllegalArgumentException.
        if (params.getRatingsParams().getRatingId() == null) {
            throw new IllegalArgumentException("Rating ID cannot be null.");
        }

        if (params.getRatingsParams().getSelectedSku() == null) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }

        if (params.getRatingsParams().getSource() == null) {
            throw new IllegalArgumentException("Source cannot be null.");
        }

        // Parameter errors are reported before a missing repository.
        if (ratingsRepository == null) {
            throw new IllegalArgumentException("Repository cannot be null.");
        }

        return ((RatingsRepositoryImpl) ratingsRepository).fetchRatings(params.getRatingsParams());
    }

    /**
     * Immutable wrapper around one RatingRequest, which is passed to fetchRatings as is.
     */
    public static final class GetRatingsParams {

        private final RatingRequest getRatingsParams;

        public GetRatingsParams(RatingRequest getRatingsParams) {
            this.getRatingsParams = getRatingsParams;
        }

        public RatingRequest getRatingsParams() {
            return getRatingsParams;
        }

    }

}
