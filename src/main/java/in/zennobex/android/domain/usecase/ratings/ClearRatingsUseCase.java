/*
 * Returns, with no input, the Completable that the repository's getRatingsCount() gives. The
 * post-execution thread goes to CompletableUseCase, and the repository is kept for
 * buildCompletable.
 */
package in.zennobex.android.domain.usecase.ratings;

import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.usecase.CompletableUseCase;

import io.reactivex.Completable;

public final class ClearRatingsUseCase extends CompletableUseCase<Void> {

    private final RatingsRepository ratingsRepository;

    public ClearRatingsUseCase(PostExecutionThread postExecutionThread, RatingsRepository ratingsRepository) {
        super(postExecutionThread);
        this.ratingsRepository = ratingsRepository;
    }

    @Override
    public final Completable buildCompletable(Void params) {
        // A null repository throws here, when the Completable is built, rather than through the
        // Completable. A repository that is not a RatingsRepositoryImpl fails the cast.
        if (ratingsRepository != null) {
            return ((RatingsRepositoryImpl) ratingsRepository).getRatingsCount();
        } else {
            throw new IllegalArgumentException("Repository cannot be null.");
        }
    }

}
