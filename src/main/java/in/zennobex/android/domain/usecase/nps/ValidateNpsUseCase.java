/*
 * Use case that checks a rating request before looking it up. The RatingDetailsRequest in
 * ValidatedSendNpsParams must be present and have a rating id, a rating from 1 to 10 and non-null
 * feedback. Only when every check passes is the request handed to the repository's
 * fetchRatingById, which yields the Single. Each failed check throws IllegalArgumentException from
 * buildSingle itself.
 */
package in.zennobex.android.domain.usecase.nps;

import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.request.ratings.RatingDetailsRequest;
import in.zennobex.android.domain.usecase.SingleUseCase;

import io.reactivex.Single;

public final class ValidateNpsUseCase extends SingleUseCase {
    private final RatingsRepository ratingsRepository;

    @Override
    public final Single buildSingle(Object params) {
        ValidatedSendNpsParams sendNpsParams = (ValidatedSendNpsParams) params;
        if (sendNpsParams == null ) {
            throw new IllegalArgumentException("Params cannot be null or empty.");
        }
        if (ValidatedSendNpsParams.getSendNpsData(sendNpsParams) == null) {
            throw new IllegalArgumentException("Params cannot be null or empty.");
        }
        // Checks run in order, so a request missing both its rating id and its feedback reports
        // the rating id error.
        if (ValidatedSendNpsParams.getSendNpsData(sendNpsParams).getRatingId() == null) {
            throw new IllegalArgumentException("Rating ID cannot be null.");
        }
        // The bounds are inclusive: ratings of 1 and 10 pass, while 0 or 11 are rejected by the
        // two checks below.
        int rating = ValidatedSendNpsParams.getSendNpsData(sendNpsParams).getRating();
        if (rating > 10) {
            throw new IllegalArgumentException("Ratings cannot more than 10.");
        }
        if (rating < 1) {
            throw new IllegalArgumentException("Ratings cannot less than 1.");
        }
        if (ValidatedSendNpsParams.getSendNpsData(sendNpsParams).getFeedback() == null) {
            throw new IllegalArgumentException("Feedback cannot be null.");
        }
        // The repository is checked last, so bad input is reported even when no repository was
        // supplied.
        if (this.ratingsRepository == null) {
            throw new IllegalArgumentException("Repository cannot be null.");
        }
        return ((RatingsRepositoryImpl) this.ratingsRepository).fetchRatingById(ValidatedSendNpsParams.getSendNpsData(sendNpsParams));
    }

    public ValidateNpsUseCase(PostExecutionThread postExecutionThread, RatingsRepository ratingsRepository) {
        super(postExecutionThread);
        this.ratingsRepository = ratingsRepository;
    }

    public static final class ValidatedSendNpsParams {
        private final RatingDetailsRequest sendNpsData;

        public ValidatedSendNpsParams(RatingDetailsRequest sendNpsData) {
            this.sendNpsData = sendNpsData;
        }

        public static RatingDetailsRequest getSendNpsData(ValidatedSendNpsParams params) {
            return params.sendNpsData;
        }
    }
}
