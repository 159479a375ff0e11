/*
 * Takes no input and returns the Single that the repository's clearRatings() gives, after casting
 * the repository to RatingsRepositoryImpl. The post-execution thread goes to SingleUseCase.
 */
package in.zennobex.android.domain.usecase.ratings;

import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.usecase.SingleUseCase;

import io.reactivex.Single;

public final class GetRatingQuestionsUseCase extends SingleUseCase<Object, Void> {

    private final RatingsRepository ratingsRepository;

    public GetRatingQuestionsUseCase(PostExecutionThread postExecutionThread, RatingsRepository ratingsRepository) {
        super(postExecutionThread);
        this.ratingsRepository = ratingsRepository;
    }

    @Override
    public final Single buildSingle(Void params) {
        // Throws at build time for a null repository instead of returning a failing Single.
        if (ratingsRepository != null) {
            return ((RatingsRepositoryImpl) ratingsRepository).clearRatings();
        } else {
            throw new IllegalArgumentException("Repository cannot be null.");
        }
    }

}
