/*
 * Validates one product rating and passes its twelve values, in constructor order, to the
 * repository's saveRatingDetails, returning that Completable. SubmitRatingParams carries the
 * values, and buildCompletable runs its checks in sequence. The first failing check throws
 * IllegalArgumentException before any repository call. Feedback, product and the mapping are not
 * checked and may be null, and the close flag may take either value.
 */
package in.zennobex.android.domain.usecase.ratings;

import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.domain.repository.ratings.RatingsRepository;
import in.zennobex.android.domain.usecase.CompletableUseCase;

import io.reactivex.Completable;

import java.util.List;
import java.util.Map;

public final class SubmitRatingUseCase extends CompletableUseCase<SubmitRatingUseCase.SubmitRatingParams> {

    private final RatingsRepository ratingsRepository;

    public SubmitRatingUseCase(PostExecutionThread postExecutionThread, RatingsRepository ratingsRepository) {
        super(postExecutionThread);
        this.ratingsRepository = ratingsRepository;
    }

    @Override
    public final Completable buildCompletable(SubmitRatingParams params) {

        // Params and repository are checked first, so their messages win over any field error.
        if (params == null) {
            throw new IllegalArgumentException("Params cannot be null or empty.");
        }

        if (ratingsRepository == null) {
            throw new IllegalArgumentException("Repository cannot be null.");
        }

        // ratingId, SKU, fromLocation, fromScreen and source are only checked for null; their
        // contents are not inspected.
        if (params.getRatingId() == null) {
            throw new IllegalArgumentException("Rating response cannot be null.");
        }

        // Order and product IDs are compared with 0 only. For example, orderId 0 throws and 12
        // passes.
        if (params.getOrderId() == 0) {
            throw new IllegalArgumentException("Order Id cannot be null.");
        }

        if (params.getProductId() == 0) {
            throw new IllegalArgumentException("Product ID cannot be 0.");
        }

        if (params.getSKU() == null) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }

        // fromLocation is checked before fromScreen, so when both are null the fromLocation
        // message is the one thrown.
        if (params.getFromLocation() == null) {
            throw new IllegalArgumentException("fromLocation cannot be null");
        }

        if (params.getFromScreen() == null) {
            throw new IllegalArgumentException("fromScreen cannot be null");
        }

        if (params.getSource() == null) {
            throw new IllegalArgumentException("Source cannot be null");
        }

        // Accepts 1 through 5 inclusive; 0 and 6 both throw.
        if (params.getRating() < 1 || params.getRating() > 5) {
            throw new IllegalArgumentException("Ratings cannot be less than 1 or more than 5");
        }

        // The twelve values go in constructor order. Because of the cast, any repository other
        // than a RatingsRepositoryImpl fails with ClassCastException.
        return ((RatingsRepositoryImpl) ratingsRepository).saveRatingDetails(params.getOrderId(), params.getRatingId(), params.isDidClose(), params.getProductId(), params.getSKU(), params.getFeedback(), params.getRating(), params.getProduct(), params.getFromScreen(), params.getFromLocation(), params.getSource(), params.getQidOptionIdMapping());
    }

    /**
     * Value holder filled once by its constructor; every field except the mapping is final.
     */
    public static final class SubmitRatingParams {

        private final long orderId;
        private final String ratingId;
        /**
         * Passed through as is; no check reads it.
         */
        private final boolean didClose;
        /**
         * int here while orderId is long; both reach saveRatingDetails with their own types.
         */
        private final int productId;
        private final String sku;
        private final String feedback;
        /**
         * buildCompletable checks that this lies in 1..5.
         */
        private final int rating;
        private final Product product;
        private final String fromScreen;
        private final String fromLocation;
        private final String source;
        /**
         * Keyed by Integer with a list of Integer values per key. It is passed to
         * saveRatingDetails as given, including null.
         */
        private Map<Integer, List<Integer>> qidOptionIdMapping;

        public SubmitRatingParams(long orderId, String ratingId, boolean didClose, int productId, String sku, String feedback, int rating, Product product, String fromScreen, String fromLocation, String source, Map<Integer, List<Integer>> qidOptionIdMapping) {
            this.orderId = orderId;
            this.ratingId = ratingId;
            this.didClose = didClose;
            this.productId = productId;
            this.sku = sku;
            this.feedback = feedback;
            this.rating = rating;
            this.product = product;
            this.fromScreen = fromScreen;
            this.fromLocation = fromLocation;
            this.source = source;
            this.qidOptionIdMapping = qidOptionIdMapping;
        }

        public long getOrderId() {
            return orderId;
        }

        public String getRatingId() {
            return ratingId;
        }

        public boolean isDidClose() {
            return didClose;
        }

        public int getProductId() {
            return productId;
        }

        public String getSKU() {
            return sku;
        }

        public String getFeedback() {
            return feedback;
        }

        public int getRating() {
            return rating;
        }

        public Product getProduct() {
            return product;
        }

        public String getFromScreen() {
            return fromScreen;
        }

        public String getFromLocation() {
            return fromLocation;
        }

        public String getSource() {
            return source;
        }

        public Map<Integer, List<Integer>> getQidOptionIdMapping() {
            return qidOptionIdMapping;
        }
    }

}
