/*
 * Use case that returns the ratings repository's summary as a Single. It checks only that the
 * repository is present before delegating.
 */
package in.zennobex.android.domain.usecase.nps;

import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.usecase.SingleUseCase;

import io.reactivex.Single;

/**
 * Builds a single for the saved NPS request (RatingDetailsRequest). Params carries no data and is
 * expected to be null.
 */
public final class GetNpsConfigUseCase extends SingleUseCase {
    private final RatingsRepository ratingsRepository;

    @Override
    public final Single buildSingle(Object params) {
        // Casting to Void means any non-null params throws ClassCastException, since Void has no
        // instances.
        Void unit = (Void) params;
        if (this.ratingsRepository == null) {
            throw new IllegalArgumentException("Repository cannot be null.");
        }
        // Requires a RatingsRepositoryImpl, because getRatingsSummary is called on that class.
        return ((RatingsRepositoryImpl) this.ratingsRepository).getRatingsSummary();
    }

    public GetNpsConfigUseCase(PostExecutionThread postExecutionThread, RatingsRepository ratingsRepository) {
        super(postExecutionThread);
        this.ratingsRepository = ratingsRepository;
    }
}
