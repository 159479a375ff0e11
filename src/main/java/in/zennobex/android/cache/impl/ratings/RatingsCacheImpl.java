/*
 * Serves rating screens from a preferences-backed RatingsCache, wrapping each read in a Single and
 * each write in an already completed Completable. Most logic lives in static methods that take the
 * instance and use its store directly, so RatingsCallable can dispatch to them from a deferred
 * Single. The store holds three records that submitRating keeps in step: the order response with
 * its products and questions, the pending ReviewRatingRequest, and the NPS RatingDetailsRequest.
 * Every method does its work when called; only fetchRatings delays its read until subscription.
 */
package in.zennobex.android.cache.impl.ratings;

import io.reactivex.Single;
import in.zennobex.android.cache.sharedpreferences.ratings.RatingsCache;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.data.repository.ratings.RatingsCacheRepository;
import in.zennobex.android.domain.model.nps.NPSData;
import in.zennobex.android.domain.model.nps.NPSResponse;
import in.zennobex.android.domain.model.ratings.Answer;
import in.zennobex.android.domain.model.ratings.HeaderData;
import in.zennobex.android.domain.model.ratings.Option;
import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.domain.model.ratings.Question;
import in.zennobex.android.domain.model.ratings.Review;
import in.zennobex.android.domain.request.ratings.RatingDetailsRequest;
import in.zennobex.android.domain.request.ratings.ReviewRatingRequest;
import in.zennobex.android.domain.response.ratings.RatingsOrderResponse;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RatingsCacheImpl implements RatingsCacheRepository {

    // region Properties

    private final RatingsCache ratingsSharedPreferences;

    // endregion

    // region Constructor
    public RatingsCacheImpl(RatingsCache ratingsSharedPreferences) {
        this.ratingsSharedPreferences = ratingsSharedPreferences;
    }

    // endregion

    public final io.reactivex.Single fetchRatings() {
        // Returns null instead of a Single when no store was supplied, so callers must check
        // before subscribing.
        if (ratingsSharedPreferences == null) {
            return null;
        }
        // defer postpones the read: RatingsCallable with type 0 calls getNpsData on each
        // subscription, so NPS data saved after this call is still picked up.
        return Single.defer(new RatingsCallable(this, 0));
    }

    public static Single<NPSResponse> getNpsData(RatingsCacheImpl cache) {
        RatingDetailsRequest ratingDetailsRequest = cache.ratingsSharedPreferences.getNpsData();
        // With no stored NPS request, the response carries rating 0 and an empty feedback.
        int rating = 0;
        String feedback = "";
        if (ratingDetailsRequest != null) {
            rating = ratingDetailsRequest.getRating();
            feedback = ratingDetailsRequest.getFeedback();
        }
        ArrayList<NPSData> npsDataList = new ArrayList<>();

        // The two arrays run in parallel: entry i pairs colour hex[i] with label text[i].
        String[] hex = new String[] {"#a00000","#af0300","#be0600","#cd0a00","#dc0d00","#eb1000","#ffbc00","#ff9e00", "#00aa42","#008a43"};
        String[] text = new String[] {"No way, are you kidding!","Nope","Don’t think so","Not sure","No reason to recommend","Only if you improve","I’ll think about it","Maybe","Definitely","Right away!"};
        int i = 0;
        // Stopping at the shorter array keeps both indexes in range. Both arrays have ten items,
        // so ten NPSData entries are built in index order.
        while (i < hex.length && i < text.length) {
            npsDataList.add(new NPSData(hex[i], text[i]));
            i++;
        }
        return Single.just(new NPSResponse(rating, feedback, npsDataList));
    }

    /**
     * Appends one HeaderData per stored product to the caller's list and returns that same list,
     * so the list is changed in place. With no stored data or no products, the list comes back
     * unchanged. The last flag of each entry is always false.
     */
    public static Single<ArrayList<HeaderData>> fillHeaderData(RatingsCacheImpl cache, ArrayList<HeaderData> headerDataList) {
        RatingsOrderResponse ratingsOrderResponse = cache.ratingsSharedPreferences.getRatingsData();
        if (ratingsOrderResponse != null && ratingsOrderResponse.getProducts() != null && ratingsOrderResponse.getProducts().size() > 0) {
            for (int i = 0; i < ratingsOrderResponse.getProducts().size(); i++) {
                headerDataList.add(new HeaderData(ratingsOrderResponse.getProducts().get(i).getSku(), ratingsOrderResponse.getProducts().get(i).getProductId(), ratingsOrderResponse.getProducts().get(i).getProductImage(), ratingsOrderResponse.getProducts().get(i).getRating(), ratingsOrderResponse.getProducts().get(i).isRated(), false));
            }
        }
        return Single.just(headerDataList);
    }

    /**
     * Passes the stored NPS request straight through. RxJava's Single.just throws on null, so NPS
     * data has to be stored before this is called.
     */
    public static Single<RatingDetailsRequest> fetchHeaderData(RatingsCacheImpl cache) {
        return Single.just(cache.ratingsSharedPreferences.getNpsData());
    }

    /**
     * Finds the first product whose SKU matches ignoring case and that has at least one question,
     * and returns a copy of that product's question list. A matching product with no questions is
     * skipped and the search goes on. Returns an empty list when nothing matches. productSKU must
     * not be null, since equalsIgnoreCase is called on it.
     */
    public static Single<List<Question>> getQuestions2(RatingsCacheImpl cache, String productSKU) {
        List<Question> questionsList = new ArrayList<>();
        RatingsOrderResponse ratingsOrderResponse = cache.ratingsSharedPreferences.getRatingsData();
        if (ratingsOrderResponse != null) {
            List<Product> products = ratingsOrderResponse.getProducts();
            if (products != null && !products.isEmpty()) {
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i) != null && StringUtils2.isNotEmpty(products.get(i).getSku()) && productSKU.equalsIgnoreCase(products.get(i).getSku())) {
                        if (products.get(i).getQuestions() != null && !products.get(i).getQuestions().isEmpty()) {
                            questionsList.clear();
                            questionsList.addAll(products.get(i).getQuestions());
                            break;
                        }
                    }
                }
            }
        }
        return Single.just(questionsList);
    }

    /**
     * Returns the first product whose SKU matches sku ignoring case, or a new empty Product when
     * none does, so the result is never null. sku must not be null.
     */
    public static Single<Product> getProductBySku(RatingsCacheImpl cache, String sku) {
        Product product = new Product();
        RatingsOrderResponse ratingsOrderResponse = cache.ratingsSharedPreferences.getRatingsData();
        if (ratingsOrderResponse != null) {
            List<Product> products = ratingsOrderResponse.getProducts();
            if (products != null && !products.isEmpty()) {
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i) != null && StringUtils2.isNotEmpty(products.get(i).getSku()) && sku.equalsIgnoreCase(products.get(i).getSku())) {
                        product = products.get(i);
                        break;
                    }
                }
            }
        }
        return Single.just(product);
    }

    /**
     * A positive NPS rating is also copied into the pending review request, but only if one is
     * already stored. The NPS request itself is saved whatever its rating. For example, rating 0
     * skips the copy and only saves the NPS data.
     */
    public static io.reactivex.Completable saveNpsData(RatingsCacheImpl cache, RatingDetailsRequest request) {
        if (request.getRating() > 0) {
            int rating = request.getRating();
            ReviewRatingRequest ratingRequest = cache.ratingsSharedPreferences.getSendRatingsData();
            if (ratingRequest != null) {
                ratingRequest.setNpsRating(rating);
                cache.ratingsSharedPreferences.saveSendRatingsData(ratingRequest);
            }
        }
        cache.ratingsSharedPreferences.saveNpsData(request);
        return io.reactivex.Completable.complete();
    }

    /**
     * Records one product review in three stored records: the pending review request, the per-SKU
     * rating map in the NPS data, and the rated state of the stored order products. Nothing
     * changes when no order response is stored. The Completable always completes, even when
     * saveSendRatingsData returns false.
     */
    public static io.reactivex.Completable submitRating(RatingsCacheImpl cache, long orderId, String ratingsId, boolean didClose, int productId, String sku, String written_feedback, int rating, Product product, String fromScreen, String fromLocation, String source, Map<Integer, List<Integer>> answers) {
        RatingsOrderResponse ratingsOrderResponse = cache.ratingsSharedPreferences.getRatingsData();
        if (ratingsOrderResponse != null) {

            // The stored order's first-order flag is written as the string Yes or No on both
            // requests.
            boolean isFirstOrder = ratingsOrderResponse.isFirstOrder();

            // Send review request
            ReviewRatingRequest reviewRatingRequest = cache.ratingsSharedPreferences.getSendRatingsData();
            // With no pending request, a new one is built that holds just this review.
            if (reviewRatingRequest == null) {
                reviewRatingRequest = new ReviewRatingRequest();
                reviewRatingRequest.setOrderId(orderId);
                reviewRatingRequest.setRatingId(ratingsId);
                reviewRatingRequest.setDidClose(didClose);
                reviewRatingRequest.setFromLocation(fromLocation);
                reviewRatingRequest.setFromScreen(fromScreen);
                reviewRatingRequest.setSource(source);
                List<Review> reviews = new ArrayList<>();
                reviews.add(new Review(productId, sku, buildAnswers(product, answers), written_feedback, rating, product));
                reviewRatingRequest.setReviews(reviews);
                if (isFirstOrder) {
                    reviewRatingRequest.setFirstOrder("Yes");
                } else {
                    reviewRatingRequest.setFirstOrder("No");
                }
            } else {
                // An existing request keeps its reviews, but its order id, rating id, close flag,
                // source fields and first-order flag are overwritten with this call's values.
                reviewRatingRequest.setOrderId(orderId);
                reviewRatingRequest.setRatingId(ratingsId);
                reviewRatingRequest.setDidClose(didClose);
                reviewRatingRequest.setFromLocation(fromLocation);
                reviewRatingRequest.setFromScreen(fromScreen);
                reviewRatingRequest.setSource(source);
                if (isFirstOrder) {
                    reviewRatingRequest.setFirstOrder("Yes");
                } else {
                    reviewRatingRequest.setFirstOrder("No");
                }
                if (reviewRatingRequest.getReviews() != null && reviewRatingRequest.getReviews().size() > 0) {
                    // The SKU match here is exact and case-sensitive, unlike the SKU lookups
                    // above, which ignore case.
                    String[] skus = new String[reviewRatingRequest.getReviews().size()];
                    for (int j = 0; j < reviewRatingRequest.getReviews().size(); j++) {
                        skus[j] = reviewRatingRequest.getReviews().get(j).getSku();
                    }
                    boolean isDoublicate = false;
                    for (String skuid : skus) {
                        if (sku.equals(skuid)) {
                            isDoublicate = true;
                            break;
                        }
                    }
                    List<Review> reviewList = reviewRatingRequest.getReviews();
                    // A review for the same SKU is replaced: the entry at the last index with that
                    // SKU is removed and the new review is appended, so the product moves to the
                    // end. For example, reviews for A, B, C with B re-rated become A, C, then the
                    // new B.
                    if (isDoublicate) {
                        for (int j = 0; j < reviewRatingRequest.getReviews().size(); j++) {
                            if (sku.equals(reviewRatingRequest.getReviews().get(j).getSku())) {
                                Review review = new Review(productId, sku, buildAnswers(product, answers), written_feedback, rating, product);
                                int pos = 0;
                                for (int l = 0; l < reviewList.size(); l++) {
                                    if (reviewList.get(l).getSku().equals(sku)) {
                                        pos = l;
                                    }
                                }
                                reviewList.remove(pos);
                                reviewList.add(review);
                            }
                        }
                    } else {
                        // A SKU not yet in the list gets its review appended.
                        reviewList.add(new Review(productId, sku, buildAnswers(product, answers), written_feedback, rating, product));
                    }
                    reviewRatingRequest.setReviews(reviewList);
                } else {
                    // A null or empty review list is replaced by a new list holding only this
                    // review.
                    List<Review> reviews = new ArrayList<>();
                    reviews.add(new Review(productId, sku, buildAnswers(product, answers), written_feedback, rating, product));
                    reviewRatingRequest.setReviews(reviews);
                }
            }
            // The NPS and product updates below run only when saveSendRatingsData returns true.
            if (cache.ratingsSharedPreferences.saveSendRatingsData(reviewRatingRequest)) {
                boolean offerIsFirstOrder = ratingsOrderResponse.isFirstOrder();
                if (cache.ratingsSharedPreferences != null) {
                    RatingDetailsRequest ratingDetailsRequest = cache.ratingsSharedPreferences.getNpsData();
                    if (ratingDetailsRequest != null) {
                        // The selected rating map is keyed by SKU. This call's rating is put under
                        // sku, then ratingsList is rebuilt from all map values in the map's
                        // iteration order. For example, a map of A to 3 and B to 4, with a new
                        // rating of 5 for B, gives ratingsList 3 then 5 when A is iterated first.
                        if (ratingDetailsRequest.getSelectedRatingMap() != null) {
                            ArrayList<Integer> ratingsList = new ArrayList<>();
                            boolean isCompleteratingMap = false;
                            for (Map.Entry<String, Integer> entry : ratingDetailsRequest.getSelectedRatingMap().entrySet()) {
                                if (entry.getKey().equals(sku)) {
                                    isCompleteratingMap = true;
                                    break;
                                }
                            }
                            if (isCompleteratingMap) {
                                Map<String, Integer> ratingMap = ratingDetailsRequest.getSelectedRatingMap();
                                for (Map.Entry<String, Integer> entry : ratingDetailsRequest.getSelectedRatingMap().entrySet()) {
                                    if (entry.getKey().equals(sku)) {
                                        ratingMap.put(sku, rating);
                                        ratingsList.add(rating);
                                    } else {
                                        ratingsList.add(entry.getValue());
                                    }
                                }
                                ratingDetailsRequest.setSelectedRatingMap(ratingMap);
                            } else {
                                // A new SKU is put into the map before the values are collected,
                                // so its rating is included in ratingsList.
                                Map<String, Integer> ratingMap = ratingDetailsRequest.getSelectedRatingMap();
                                ratingMap.put(sku, rating);
                                ratingDetailsRequest.setSelectedRatingMap(ratingMap);
                                for (Map.Entry<String, Integer> entry : ratingDetailsRequest.getSelectedRatingMap().entrySet()) {
                                    ratingsList.add(entry.getValue());
                                }
                            }
                            ratingDetailsRequest.setRatingsList(ratingsList);
                        }
                        if (offerIsFirstOrder) {
                            ratingDetailsRequest.setFirstOrder("Yes");
                        } else {
                            ratingDetailsRequest.setFirstOrder("No");
                        }
                    }
                    // Re-reads the review request just saved and copies a positive NPS rating into
                    // it, the same step saveNpsData performs.
                    if (ratingDetailsRequest != null && ratingDetailsRequest.getRating() > 0) {
                        int rating1 = ratingDetailsRequest.getRating();
                        ReviewRatingRequest ratingRequest = cache.ratingsSharedPreferences.getSendRatingsData();
                        if (ratingRequest != null) {
                            ratingRequest.setNpsRating(rating1);
                            cache.ratingsSharedPreferences.saveSendRatingsData(ratingRequest);
                        }
                    }
                    cache.ratingsSharedPreferences.saveNpsData(ratingDetailsRequest);
                }
                // Rebuilds the product list, updating only a product whose SKU (exact match) and
                // productId both equal the submitted ones. All other products are carried over
                // unchanged.
                if (ratingsOrderResponse.getProducts().size() > 0) {
                    ArrayList<Product> productList = new ArrayList<>();
                    for (int j = 0; j < ratingsOrderResponse.getProducts().size(); j++) {
                        if (ratingsOrderResponse.getProducts().get(j).getSku().equals(sku) && ratingsOrderResponse.getProducts().get(j).getProductId() == productId) {
                            Product product1 = ratingsOrderResponse.getProducts().get(j);
                            product1.setRated(true);
                            product1.setRating(rating);
                            // Written feedback is overwritten only when the new text is non-empty,
                            // so an empty submission keeps the earlier feedback.
                            if (StringUtils2.isNotEmpty(written_feedback)) {
                                product1.setWrittenFeedback(written_feedback);
                            }
                            // Question state is reconciled only when answers are given and the
                            // product has questions. Otherwise the questions keep their earlier
                            // answered state.
                            if (answers != null && answers.size() > 0) {
                                if (product1.getQuestions() != null && product1.getQuestions().size() > 0) {
                                    List<Question> questionList = new ArrayList<>();
                                    for (int i1 = 0; i1 < product1.getQuestions().size(); i1++) {
                                        Question question = product1.getQuestions().get(i1);
                                        int QID = question.getQid();
                                        boolean isNewQuestion = true;
                                        for (Map.Entry<Integer, List<Integer>> entry : answers.entrySet()) {
                                            // The Integer key is unboxed here to compare with the
                                            // int qid.
                                            if (QID == entry.getKey()) {
                                                isNewQuestion = false;
                                                break;
                                            }
                                        }
                                        // A question absent from answers is reset: it is marked
                                        // not answered and every option is deselected.
                                        if (isNewQuestion) {
                                            question.setAnswered(false);
                                            for (Option option : question.getOptions()) {
                                                option.setOptionSelected(false);
                                            }
                                        } else {
                                            for (Map.Entry<Integer, List<Integer>> entry : answers.entrySet()) {
                                                if (question.getQid() == entry.getKey()) {
                                                    question.setAnswered(true);
                                                    List<Option> checkedOptions = new ArrayList<>();
                                                    List<Option> options = product1.getQuestions().get(i1).getOptions();
                                                    if (entry.getValue() != null && entry.getValue().size() > 0) {
                                                        // The inner loop sets false on each non-matching id,
                                                        // and sets true then stops on a match. So an option
                                                        // ends up selected exactly when its id is in the
                                                        // answer list. For example, answer list [2] over
                                                        // options 1, 2, 3 leaves only option 2 selected.
                                                        for (Option option : options) {
                                                            for (int l = 0; l < entry.getValue().size(); l++) {
                                                                if (option.getOptionId() == entry.getValue().get(l)) {
                                                                    option.setOptionSelected(true);
                                                                    break;
                                                                } else {
                                                                    option.setOptionSelected(false);
                                                                }
                                                            }
                                                            checkedOptions.add(option);
                                                        }
                                                    } else {
                                                        // An empty or null answer list still marks the
                                                        // question answered, but deselects all its options.
                                                        for (Option option : options) {
                                                            option.setOptionSelected(false);
                                                        }
                                                        checkedOptions = options;
                                                    }
                                                    product1.getQuestions().get(i1).setOptions(checkedOptions);
                                                }
                                            }
                                        }
                                        questionList.add(question);
                                    }
                                    product1.setQuestions(questionList);
                                }
                            }
                            productList.add(product1);
                        } else {
                            productList.add(ratingsOrderResponse.getProducts().get(j));
                        }
                    }
                    ratingsOrderResponse.setProducts(productList);
                }
                // The order response is saved whenever the review request save succeeded, even
                // when the product list was empty and not rebuilt.
                cache.ratingsSharedPreferences.saveRatingsData(ratingsOrderResponse);
            }
        }
        return io.reactivex.Completable.complete();
    }

    /**
     * Builds the Answer list sent with a review. For each answered question id, it looks up the
     * question text and keeps only the options whose ids were chosen, each copied with its
     * selected flag set to true. An entry is dropped when the question is not found, its text is
     * empty, or none of the chosen ids match an option. Returns null, not an empty list, when
     * answers is null; otherwise product must be non-null. For example, answers mapping 5 to
     * option 9, where question 5 has no option 9, adds nothing.
     */
    public static ArrayList<Answer> buildAnswers(Product product, Map<Integer, List<Integer>> answers) {
        ArrayList<Answer> answerArrayList = new ArrayList<>();
        if (answers != null) {
            for (Map.Entry<Integer, List<Integer>> entry : answers.entrySet()) {
                String question = null;
                if (product.getQuestions() != null && product.getQuestions().size() > 0) {
                    for (Question question1 : product.getQuestions()) {
                        if (question1.getQid() == entry.getKey()) {
                            question = question1.getquestion();
                            break;
                        }
                    }
                }
                ArrayList<Option> options = null;
                if (product.getQuestions() != null && product.getQuestions().size() > 0) {
                    for (Question question1 : product.getQuestions()) {
                        if (question1.getQid() == entry.getKey() && question1.getOptions() != null && question1.getOptions().size() > 0) {
                            options = new ArrayList<>();
                            for (Option option : question1.getOptions()) {
                                int optionId = option.getOptionId();
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    if (entry.getValue().get(i) == optionId) {
                                        options.add(new Option(option.getOptionText(), option.getOptionId(), true));
                                        break;
                                    }
                                }
                            }
                            // Only the first question with this id and non-empty options is used.
                            break;
                        }
                    }
                }
                if (StringUtils2.isNotEmpty(question) && options != null && options.size() > 0) {
                    answerArrayList.add(new Answer(entry.getKey(), question, options));
                }
            }
            return answerArrayList;
        }
        return null;
    }

    public static io.reactivex.Completable saveRatingsResponse(RatingsCacheImpl cache, RatingsOrderResponse ratingsOrderResponse) {
        // Clears the store first, so the new order response is written after whatever clear
        // removes.
        cache.ratingsSharedPreferences.clear();
        cache.ratingsSharedPreferences.saveRatingsData(ratingsOrderResponse);
        return io.reactivex.Completable.complete();
    }

    public static io.reactivex.Completable clearRatings(RatingsCacheImpl cache) {
        cache.ratingsSharedPreferences.clear();
        return io.reactivex.Completable.complete();
    }

    /**
     * Returns the pending review request. Like fetchHeaderData, it relies on Single.just, which
     * rejects null.
     */
    public static Single<ReviewRatingRequest> getRatingRequest(RatingsCacheImpl cache) {
        return Single.just(cache.ratingsSharedPreferences.getSendRatingsData());
    }
}
