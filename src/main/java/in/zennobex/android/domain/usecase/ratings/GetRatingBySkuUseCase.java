/*
 * Checks a SKU wrapped in RatingBySkuParams and returns the Single that the repository's
 * deleteRatingsByProduct gives for that SKU. Each check throws IllegalArgumentException as soon as
 * buildSingle is called, before any repository call, so no Single is made for bad input.
 */
package in.zennobex.android.domain.usecase.ratings;

import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.usecase.SingleUseCase;

import io.reactivex.Single;

public final class GetRatingBySkuUseCase extends SingleUseCase<Object, GetRatingBySkuUseCase.RatingBySkuParams> {

    private final RatingsRepository ratingsRepository;

    public GetRatingBySkuUseCase(PostExecutionThread postExecutionThread, RatingsRepository ratingsRepository) {
        super(postExecutionThread);
        this.ratingsRepository = ratingsRepository;
    }

    @Override
    public final Single buildSingle(RatingBySkuParams params) {

        // Checks run in a fixed order: params, then SKU, then repository. A null params with a
        // null repository therefore reports the params message.
        if (params == null) {
            throw new IllegalArgumentException("Params cannot be null or empty.");
        }

        if (params.getSKU() == null) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }

        if (ratingsRepository == null) {
            throw new IllegalArgumentException("Repository cannot be null.");
        }

        return ((RatingsRepositoryImpl) ratingsRepository).deleteRatingsByProduct(params.getSKU());

    }

    /**
     * Immutable holder for the one SKU that buildSingle checks and passes on.
     */
    public static final class RatingBySkuParams {
        private final String sku;

        public RatingBySkuParams(String sku) {
            this.sku = sku;
        }

        public String getSKU() {
            return sku;
        }
    }

}
