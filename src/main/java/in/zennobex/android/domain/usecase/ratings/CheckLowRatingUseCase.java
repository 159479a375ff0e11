package in.zennobex.android.domain.usecase.ratings;

import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.usecase.SingleUseCase;

import in.zennobex.android.domain.model.ratings.Question;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Single use case that reads the product's questions by SKU and keeps the low-rating (lowReason)
 * questions only when the given rating is low.
 */
public final class CheckLowRatingUseCase extends SingleUseCase<Object, CheckLowRatingUseCase.CheckLowRatingParams> {

    private final RatingsRepository ratingsRepository;

    public CheckLowRatingUseCase(PostExecutionThread postExecutionThread, RatingsRepository ratingsRepository) {
        super(postExecutionThread);
        this.ratingsRepository = ratingsRepository;
    }

    @Override
    public final Single buildSingle(CheckLowRatingParams params) {

        // All argument errors are thrown while building, before any repository call, so callers
        // see them as exceptions rather than as Single errors.
        if (params == null) {
            throw new IllegalArgumentException("Params cannot be null or empty.");
        }

        if (params.getSKU() == null) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }

        // Together these checks allow ratings from 1 to 5 only; zero and negative ratings get the
        // same message.
        if (params.getRating() == 0) {
            throw new IllegalArgumentException("Ratings cannot be 0.");
        }

        if (params.getRating() < 1) {
            throw new IllegalArgumentException("Ratings cannot be 0.");
        }

        // The repository check sits between the rating bounds checks, so a rating of 0 is reported
        // even when the repository is also null.
        if (ratingsRepository == null) {
            throw new IllegalArgumentException("Repository cannot be null.");
        }

        if (params.getRating() > 5) {
            throw new IllegalArgumentException("Ratings cannot more than 5.");
        }

        return ((RatingsRepositoryImpl) ratingsRepository).getRatingsByProduct(params.getSKU())
                .map(questions -> {
                    // A rating counts as low only when a positive threshold is set and the rating is at or below it
                    if ((params.getRatingThreshold() > 0) &&
                            (params.getRating() <= params.getRatingThreshold())) {
                        return questions;
                    }
                    // A rating that is not low gets the product's questions without those of the
                    // lowReason type. For example, rating 4 with threshold 3, or any rating with
                    // threshold 0, drops them.
                    List<Question> kept = new ArrayList<>();
                    for (Question question : (List<Question>) questions) {
                        if (!params.getLowReason().equals(question.getType())) {
                            kept.add(question);
                        }
                    }
                    return kept;
                });
    }

    /**
     * Immutable inputs; ratingThreshold of 0 or less turns off the low check.
     */
    public static final class CheckLowRatingParams {

        private final int rating;
        private final int ratingThreshold;
        private final String sku;
        private final String lowReason;

        public CheckLowRatingParams(int rating, int ratingThreshold, String sku, String lowReason) {
            this.rating = rating;
            this.ratingThreshold = ratingThreshold;
            this.sku = sku;
            this.lowReason = lowReason;
        }

        public int getRating() {
            return rating;
        }

        public int getRatingThreshold() {
            return ratingThreshold;
        }

        public String getSKU() {
            return sku;
        }

        public String getLowReason() {
            return lowReason;
        }
    }

}
