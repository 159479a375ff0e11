/*
 * Turns ratings requests and order responses into calls on a RatingsAnalyticsRepository, wrapped
 * as Completables. Each public instance method checks the repository and its argument eagerly,
 * throwing IllegalArgumentException at call time. It then defers the matching static helper into
 * Completable.fromCallable, so the analytics call happens on each subscription. The helpers
 * flatten request objects into the repository's argument lists, replacing nulls with empty strings
 * or sentinel values. collectProductAttributes builds the per-product attribute lists that the
 * summary needs.
 */
package in.zennobex.android.data.store.ratings;

import in.zennobex.android.common.Preconditions;
import in.zennobex.android.common.util.EmptyCollections;
import in.zennobex.android.common.util.StringHelpers;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.data.repository.ratings.RatingsAnalyticsRepository;
import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.domain.model.ratings.Review;
import in.zennobex.android.domain.request.ratings.RatingDetailsRequest;
import in.zennobex.android.domain.request.ratings.ReviewRatingRequest;
import in.zennobex.android.domain.response.ratings.RatingsOrderResponse;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RatingsAnalyticsStore {
   private final RatingsAnalyticsRepository ratingsAnalytics;

    /**
     * Null is accepted here; each public method rejects a null repository before it builds its
     * Completable.
     */
    public RatingsAnalyticsStore(RatingsAnalyticsRepository ratingsAnalytics) {
        this.ratingsAnalytics = ratingsAnalytics;
    }

    public final Completable submitRatingsRequest(RatingDetailsRequest request) {
        if (this.ratingsAnalytics == null) {
            String message = Preconditions.Companion.nullClassMessage(RatingsAnalyticsRepository.class);
            throw new IllegalArgumentException(message);
        } else if (request == null) {
            String message = Preconditions.Companion.nullClassMessage(RatingDetailsRequest.class);
            throw new IllegalArgumentException(message);
        } else {
            // fromCallable runs the helper only on subscription, and it discards the Completable
            // the helper returns. What counts is the helper's side effect, and any exception the
            // helper throws reaches the subscriber as onError.
            Callable callable = () -> sendRatingsAnalyticsSummary(this, request);
            return Completable.fromCallable(callable);
        }
    }

    public final Completable submitReviewRequest(ReviewRatingRequest request) {
        if (this.ratingsAnalytics == null) {
            String message = Preconditions.Companion.nullClassMessage(RatingsAnalyticsRepository.class);
            throw new IllegalArgumentException(message);
        } else if (request == null) {
            String message = Preconditions.Companion.nullClassMessage(ReviewRatingRequest.class);
            throw new IllegalArgumentException(message);
        } else {
            // The same deferral applies here: a null reviews list inside the request shows up only
            // at subscription, as an IllegalArgumentException error.
            Callable callable = () -> submitReviews(this, request);
            return Completable.fromCallable(callable);
        }
    }

    public final io.reactivex.Completable logRatings(RatingsOrderResponse response, String fromScreen, String fromLocation) {
        if (this.ratingsAnalytics == null) {
            String message = Preconditions.Companion.nullClassMessage(RatingsAnalyticsRepository.class);
            throw new IllegalArgumentException(message);
        } else if (response == null) {
            String message = Preconditions.Companion.nullClassMessage(RatingsOrderResponse.class);
            throw new IllegalArgumentException(message);
        } else {
            // fromScreen and fromLocation may be null here; sendRatingsWithProducts turns them
            // into empty strings.
            Callable callable = () -> sendRatingsWithProducts(this, fromScreen, fromLocation, response);
            return Completable.fromCallable(callable);
        }
    }

        /**
         * Sends one review event for each review that is non-null and has a product; other reviews
         * are skipped without error. Example: reviews [r1 with a product, null, r2 without a
         * product] produce one sendReviewAnalytics call, for r1.
         */
        public static io.reactivex.Completable submitReviews(RatingsAnalyticsStore rs, ReviewRatingRequest request) {
            // A null list is rejected, unlike an empty one: an empty list sends nothing and still
            // completes.
            if (request.getReviews() != null) {

                for(int i = 0;i<request.getReviews().size();i++){

                    Review review = (Review) request.getReviews().get(i);
                    if (review == null) continue;
                    Product product = review.getProduct();
                    if (product != null) {
                        // String fields pass through nullToEmpty, but firstOrder is passed as
                        // given. The ages go through String.valueOf, and the whole Product and
                        // Review objects are sent alongside their flattened fields.
                        rs.ratingsAnalytics.sendReviewAnalytics(StringHelpers.nullToEmpty(request.getFromScreen()),
                                StringHelpers.nullToEmpty(request.getFromLocation()),
                                product.getProductId(),
                                StringHelpers.nullToEmpty(product.getBrand()),
                                StringHelpers.nullToEmpty(product.getCategory()),
                                StringHelpers.nullToEmpty(product.getSubCategory()),
                                StringHelpers.nullToEmpty(product.getProductType()),
                                StringHelpers.nullToEmpty(product.getGender()),
                                String.valueOf(product.getFromAge()),
                                String.valueOf(product.getToAge()),
                                StringHelpers.nullToEmpty(product.getSku()),
                                review.getRating(),
                                StringHelpers.nullToEmpty(review.getFeedback()),
                                request.getOrderId(),
                                request.getNpsRating(),
                                request.getFirstOrder(),
                                product,
                                review);
                    }

                }

                return io.reactivex.Completable.complete();
            } else {
                String message = Preconditions.Companion.listNotNullMessage(Review.class.getName());
                throw new IllegalArgumentException(message);
            }
        }



    /**
     * Builds the product-ratings event from a RatingDetailsRequest, normalising empty or missing
     * values before making one sendProductRatings call.
     */
    public static io.reactivex.Completable sendRatingsAnalyticsSummary(RatingsAnalyticsStore rs, RatingDetailsRequest analyticsData) {
        long orderId = analyticsData.getSelectedOrderId();
        // An empty id list is swapped for the shared empty list from EmptyCollections; a non-empty
        // one is passed through as is.
        List productIds = analyticsData.getProductIds().isEmpty() ? EmptyCollections.getEmptyLongList() : analyticsData.getProductIds();
        // Zero means no rating and is sent as -1. For example, a rating of 4 stays 4, while a
        // rating of 0 becomes -1.
        int rating = analyticsData.getRating() != 0 ? analyticsData.getRating() : -1;
        // Feedback that isNotEmpty rejects is sent as an empty string.
        String feedback = StringUtils2.isNotEmpty(analyticsData.getFeedback()) ? analyticsData.getFeedback() : "";
        // ratingsList (or the shared empty list) goes into the event, while ratings below is the
        // unreplaced list that feeds only the average.
        List ratingsList = analyticsData.getRatingsList().isEmpty() ? EmptyCollections.getEmptyIntList() : analyticsData.getRatingsList();
        List<Integer> ratings = analyticsData.getRatingsList();

        // Average of the given ratings, 0 when there are none
        double average = 0.0;
        if (ratings != null && !ratings.isEmpty()) {
            int size = ratings.size();
            int sum = 0;

            for (int i = 0; i < size; ++i) {
                sum += ratings.get(i);
            }

            // The cast to double before dividing keeps the fraction: ratings [4, 5] give 9 / 2 =
            // 4.5, where integer division would give 4.
            average = (double) sum / size;
        }

        String firstOrder = analyticsData.getFirstOrder();

        // productIds fills the ratingNumbersList parameter and rating fills ratingGiven; the
        // Completable returned afterwards is discarded by the fromCallable wrapper.
        rs.ratingsAnalytics.sendProductRatings(orderId, productIds, rating, feedback, ratingsList, average, firstOrder);
        return io.reactivex.Completable.complete();
    }


    /**
     * Builds and sends one ratings summary for an order: product ids, per-product attribute lists,
     * Yes/No flags for first order and NPS display, the product count and the non-empty SKUs.
     */
    public static io.reactivex.Completable sendRatingsWithProducts(RatingsAnalyticsStore rs, String fromScreen, String fromLocation, RatingsOrderResponse responsePojo) {
        RatingsAnalyticsRepository repository = rs.ratingsAnalytics;
        // Null screen and location become empty strings before sending.
        String fromScreens = StringHelpers.nullToEmpty(fromScreen);
        String fromLocations = StringHelpers.nullToEmpty(fromLocation);
        ArrayList aProductIdListArrayList = new ArrayList();
        int index;
        int productCount;
        // Ids are gathered only when there is at least one product; otherwise the id list is sent
        // empty. Each id is boxed as a Long.
        if ((responsePojo == null || responsePojo.getProducts() == null || responsePojo.getProducts().size() <= 0) ? false : true) {
            index = 0;
            productCount = responsePojo.getProducts().size();

            while (index < productCount) {
                aProductIdListArrayList.add(Long.valueOf(((Product) responsePojo.getProducts().get(index)).getProductId()));
                ++index;
            }
        }

        // Each list comes from collectProductAttributes under a fixed key. The keys must match the
        // strings it compares against, or the list comes back empty.
        ArrayList aBrandArrayList = collectProductAttributes(responsePojo, "brands");
        ArrayList aCategoryArrayList = collectProductAttributes(responsePojo, "category");
        ArrayList aSubCategoryArrayList = collectProductAttributes(responsePojo, "subcategory");
        ArrayList aProductTypeArrayList = collectProductAttributes(responsePojo, "producttype");
        // Needs a non-null response here; logRatings rejects null before this helper runs.
        long orderId = responsePojo.getOrderId();
        // Boolean flags are sent as the strings Yes or No.
        String firstOrder = responsePojo.isFirstOrder() ? "Yes" : "No";
        int skuCount;
        // skuCount counts every product, including those without a SKU. For example, three
        // products with one empty SKU give a skuCount of 3 but only two entries in skuShownList.
        if (responsePojo.getProducts() != null) {
            skuCount = responsePojo.getProducts().size();
        } else {
            skuCount = 0;
        }

        String isNpsShown = responsePojo.shouldShowNPS() ? "Yes" : "No";
        ArrayList skuShownList = new ArrayList();
        if (responsePojo.getProducts() != null && responsePojo.getProducts().size() > 0) {
            index = 0;
            productCount = responsePojo.getProducts().size();

            while (index < productCount) {
                // Only SKUs that isNotEmpty accepts are kept, in product order.
                if (StringUtils2.isNotEmpty(((Product) responsePojo.getProducts().get(index)).getSku())) {
                    skuShownList.add(((Product) responsePojo.getProducts().get(index)).getSku());
                }

                ++index;
            }
        }

        // Argument order must match the repository signature: the five lists come before orderId,
        // and skuShownList comes last.
        repository.sendRatingsSummary( fromScreens, fromLocations, aProductIdListArrayList, aBrandArrayList, aCategoryArrayList, aSubCategoryArrayList,  aProductTypeArrayList,  orderId,  firstOrder,  skuCount,  isNpsShown,  skuShownList);
        return io.reactivex.Completable.complete();
    }

    /**
     * Returns one attribute value per product, in product order, for the keys brands, category,
     * subcategory and producttype. Any other key, or a response with no products, yields an empty
     * list. Null values are added as is, so a non-empty result stays index-aligned with the
     * product id list.
     */
    public static ArrayList  collectProductAttributes(RatingsOrderResponse responsePojo, String attribute) {
        ArrayList attributes = new ArrayList();
        if (responsePojo != null && responsePojo.getProducts() != null && responsePojo.getProducts().size() > 0) {
            int index = 0;

            for(int size = responsePojo.getProducts().size(); index < size; ++index) {
                if (attribute.equals("brands")) {
                    attributes.add(((Product) responsePojo.getProducts().get(index)).getBrand());
                } else if (attribute.equals("category")) {
                    attributes.add(((Product) responsePojo.getProducts().get(index)).getCategory());
                } else if (attribute.equals("subcategory")) {
                    attributes.add(((Product) responsePojo.getProducts().get(index)).getSubCategory());
                } else if (attribute.equals("producttype")) {
                    attributes.add(((Product) responsePojo.getProducts().get(index)).getProductType());
                }
            }
        }

        return attributes;
    }


}
