/*
 * Hands a RatingsOrderResponse, wrapped in SaveRatingsResponseParams, to the repository's
 * saveRatingResponse and returns its Completable. Only the wrapper and the repository are checked;
 * the response inside may be null and is passed as is.
 */
package in.zennobex.android.domain.usecase.ratings;

import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.response.ratings.RatingsOrderResponse;
import in.zennobex.android.domain.usecase.CompletableUseCase;

import io.reactivex.Completable;

public final class SaveRatingsResponseUseCase extends CompletableUseCase<SaveRatingsResponseUseCase.SaveRatingsResponseParams> {

    private final RatingsRepository ratingsRepository;

    public SaveRatingsResponseUseCase(PostExecutionThread postExecutionThread, RatingsRepository ratingsRepository) {
        super(postExecutionThread);
        this.ratingsRepository = ratingsRepository;
    }

    @Override
    public final Completable buildCompletable(SaveRatingsResponseParams params) {

        // Both checks throw IllegalArgumentException from buildCompletable itself, params first,
        // so nothing reaches the repository on bad input.
        if (params == null) {
            throw new IllegalArgumentException("Params cannot be null or empty.");
        }

        if (ratingsRepository == null) {
            throw new IllegalArgumentException("Repository cannot be null.");
        }

        // The cast requires the repository to be a RatingsRepositoryImpl.
        return ((RatingsRepositoryImpl) ratingsRepository).saveRatingResponse(params.getRatingsGetResponse());
    }

    /**
     * Immutable holder whose single field is read by buildCompletable and passed to
     * saveRatingResponse.
     */
    public static final class SaveRatingsResponseParams {
        private final RatingsOrderResponse ratingsGetResponse;

        public SaveRatingsResponseParams(RatingsOrderResponse ratingsGetResponse) {
            this.ratingsGetResponse = ratingsGetResponse;
        }

        public RatingsOrderResponse getRatingsGetResponse() {
            return ratingsGetResponse;
        }
    }
}
