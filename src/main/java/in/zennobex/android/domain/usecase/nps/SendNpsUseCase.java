/*
 * Use case that submits an NPS rating: the RatingDetailsRequest wrapped in SendNpsParams goes to
 * the repository's saveRating, and the result is a Completable that signals only success or
 * failure. Unlike ValidateNpsUseCase, it checks only that the params wrapper and the repository
 * exist, not the rating's fields.
 */
package in.zennobex.android.domain.usecase.nps;

import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.request.ratings.RatingDetailsRequest;
import in.zennobex.android.domain.usecase.CompletableUseCase;

public final class SendNpsUseCase extends CompletableUseCase {
    private final RatingsRepository ratingsRepository;

    @Override
    public final io.reactivex.Completable buildCompletable(Object params) {
        SendNpsParams sendNpsParams = (SendNpsParams) params;
        if (sendNpsParams == null ) {
            throw new IllegalArgumentException("Params cannot be null or empty.");
        }
        if (this.ratingsRepository == null) {
            throw new IllegalArgumentException("Repository cannot be null.");
        }
        // The wrapped request may be null, because nothing here checks it, and it is passed to
        // saveRating as is. The repository must be a RatingsRepositoryImpl.
        return ((RatingsRepositoryImpl) this.ratingsRepository).saveRating(SendNpsParams.getSendNpsData(sendNpsParams));
    }

    public SendNpsUseCase(PostExecutionThread postExecutionThread, RatingsRepository ratingsRepository) {
        super(postExecutionThread);
        this.ratingsRepository = ratingsRepository;
    }

    /**
     * Holds the request to save. Its getter is static and takes the instance as its argument.
     */
    public static final class SendNpsParams {
        private final RatingDetailsRequest sendNpsData;

        public SendNpsParams(RatingDetailsRequest sendNpsData) {
            this.sendNpsData = sendNpsData;
        }

        public static RatingDetailsRequest getSendNpsData(SendNpsParams params) {
            return params.sendNpsData;
        }
    }
}
