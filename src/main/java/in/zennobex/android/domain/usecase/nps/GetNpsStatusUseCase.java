package in.zennobex.android.domain.usecase.nps;

import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.usecase.SingleUseCase;

import io.reactivex.Single;

/**
 * Builds a single for the NPS scale and the saved NPS score (NPSResponse). It takes no input, so
 * params is expected to be null.
 */
public final class GetNpsStatusUseCase extends SingleUseCase {
    private final RatingsRepository ratingsRepository;

    @Override
    public final Single buildSingle(Object params) {
        // Any non-null argument other than a Void fails this cast.
        Void unit = (Void) params;
        if (this.ratingsRepository == null) {
            throw new IllegalArgumentException("Repository cannot be null.");
        }
        // Only works with RatingsRepositoryImpl; any other implementation fails this cast.
        return ((RatingsRepositoryImpl) this.ratingsRepository).refreshRatings();
    }

    public GetNpsStatusUseCase(PostExecutionThread postExecutionThread, RatingsRepository ratingsRepository) {
        super(postExecutionThread);
        this.ratingsRepository = ratingsRepository;
    }
}
