/*
 * Takes no input and returns the Single from the repository's syncRatings(), after casting the
 * repository to RatingsRepositoryImpl. The constructor passes the post-execution thread to
 * SingleUseCase and keeps the repository for buildSingle.
 */
package in.zennobex.android.domain.usecase.ratings;

import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.usecase.SingleUseCase;

import io.reactivex.Single;

/**
 * Single use case with no input that returns the stored review request to send (ReviewRatingRequest).
 */
public final class GetRatingsSummaryUseCase extends SingleUseCase<Object, Void> {

    private final RatingsRepository ratingsRepository;

    public GetRatingsSummaryUseCase(PostExecutionThread postExecutionThread, RatingsRepository ratingsRepository) {
        super(postExecutionThread);
        this.ratingsRepository = ratingsRepository;
    }

    @Override
    public final Single buildSingle(Void params) {
        // Without a repository no Single is built: the IllegalArgumentException leaves buildSingle
        // directly. A repository that is not a RatingsRepositoryImpl fails the cast.
        if (ratingsRepository != null) {
            return ((RatingsRepositoryImpl) ratingsRepository).syncRatings();
        } else {
            throw new IllegalArgumentException("Repository cannot be null.");
        }
    }

}
