/*
 * Validates every review in a ReviewRatingRequest and, if all pass, returns the Single that the
 * repository's fetchRatingSummary gives for the whole request. buildSingle walks the reviews in
 * list order and each review's answers in turn, throwing on the first bad value. No repository
 * call is made for a request with any invalid entry. Error texts for null entries and a null list
 * come from Preconditions.
 */
package in.zennobex.android.domain.usecase.ratings;

import in.zennobex.android.common.Preconditions;
import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.model.ratings.Answer;
import in.zennobex.android.domain.model.ratings.Review;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.request.ratings.ReviewRatingRequest;
import in.zennobex.android.domain.usecase.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

public final class SubmitReviewsUseCase extends SingleUseCase<Object, SubmitReviewsUseCase.SubmitReviewsParams> {

    private final RatingsRepository ratingsRepository;

    public SubmitReviewsUseCase(PostExecutionThread postExecutionThread, RatingsRepository ratingsRepository) {
        super(postExecutionThread);
        this.ratingsRepository = ratingsRepository;
    }

    @Override
    public final Single buildSingle(SubmitReviewsParams params) {

        if (params == null) {
            throw new IllegalArgumentException("Params cannot be null or empty.");
        }

        if (ratingsRepository == null) {
            throw new IllegalArgumentException("Repository cannot be null.");
        }

        // The request inside the params must be non-null, since getReviews is called on it without
        // a check.
        List<Review> reviews = params.getSendRatingData().getReviews();

        // A null list throws, but an empty one skips the loop and goes straight to the repository.
        if (reviews != null) {
            for (int i = 0; i < reviews.size(); i++) {
                if (reviews.get(i) == null) {
                    throw new IllegalArgumentException(Preconditions.Companion.nullClassMessage(Review.class));
                }

                if (reviews.get(i).getSku() == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }

                if (reviews.get(i).getProductId() == 0) {
                    throw new IllegalArgumentException("Product ID cannot be 0.");
                }

                // These two checks reject 0 and values above 5. For example, 3 passes and 6
                // throws.
                if (reviews.get(i).getRating() == 0) {
                    throw new IllegalArgumentException("Ratings cannot be 0.");
                }

                if (reviews.get(i).getRating() > 5) {
                    throw new IllegalArgumentException("Ratings cannot be greater than five.");
                }

                // The rating must survive a round trip through its text form as an integer
                double parsedRating = Integer.parseInt(String.valueOf(reviews.get(i).getRating()));
                // Both values are widened to double, so the parsed integer is compared with the
                // rating as given. A text form that Integer.parseInt can't read throws
                // NumberFormatException from parseInt before this comparison.
                double actualRating = reviews.get(i).getRating();

                if (parsedRating != actualRating) {
                    throw new NumberFormatException("Rating has to be an integer.");
                }

                // A null answers list is allowed and skips these checks. Each answer that is
                // present needs a non-null entry, a non-zero qid and a non-null option list.
                if (reviews.get(i).getAnswers() != null) {
                    for (int j = 0; j < reviews.get(i).getAnswers().size(); j++) {

                        if (reviews.get(i).getAnswers().get(j) == null) {
                            throw new IllegalArgumentException(Preconditions.Companion.nullClassMessage(Answer.class));
                        }

                        if (reviews.get(i).getAnswers().get(j).getQid() == 0) {
                            throw new IllegalArgumentException("Question ID cannot be 0.");
                        }

                        if (reviews.get(i).getAnswers().get(j).getOptions() == null) {
                            throw new IllegalArgumentException("OptionList can't be cannot be null.");
                        }
                    }
                }

            }
        } else {
            // Reached only when the reviews list is null.
            throw new IllegalArgumentException(Preconditions.Companion.listNotNullMessage(Review.class.getName()));
        }
        // The request object itself, not the checked list, is passed to fetchRatingSummary.
        return ((RatingsRepositoryImpl) ratingsRepository).fetchRatingSummary(params.getSendRatingData());
    }

    /**
     * Immutable wrapper around one ReviewRatingRequest.
     */
    public static final class SubmitReviewsParams {

        private final ReviewRatingRequest sendRatingData;

        public SubmitReviewsParams(ReviewRatingRequest sendRatingData) {
            this.sendRatingData = sendRatingData;
        }

        public ReviewRatingRequest getSendRatingData() {
            return sendRatingData;
        }

    }

}
