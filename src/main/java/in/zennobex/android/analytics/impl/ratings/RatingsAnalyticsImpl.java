/*
 * Builds analytics property maps for rating screens and passes them to
 * AnalyticsHelper.trackWithExtras under three event names: rating_review_viewed, nps_feedback and
 * product_rated. Each method copies its arguments into a fresh HashMap. Empty text becomes "none"
 * through AnalyticsUtils.valueOrNone, and optional values that are empty or zero are left out.
 * sendReviewAnalytics also adds one entry per product question, keyed by the question type,
 * holding the option texts the review picked for questions of that type.
 */
package in.zennobex.android.analytics.impl.ratings;

import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.analytics.AnalyticsUtils;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.data.repository.ratings.RatingsAnalyticsRepository;
import in.zennobex.android.domain.model.ratings.Answer;
import in.zennobex.android.domain.model.ratings.Option;
import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.domain.model.ratings.Question;
import in.zennobex.android.domain.model.ratings.Review;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RatingsAnalyticsImpl implements RatingsAnalyticsRepository {

    private final AnalyticsHelper analyticsHelper;

    public RatingsAnalyticsImpl(AnalyticsHelper analyticsHelper) {
        this.analyticsHelper = analyticsHelper;
    }

    /**
     * The six list arguments are read with size(), so they must be non-null; an empty list leaves
     * its key out rather than sending an empty array.
     */
    @Override
    public void sendRatingsSummary(String fromScreen, String fromLocation, ArrayList productIds, ArrayList brands,
                                   ArrayList categories, ArrayList subcategories, ArrayList productTypes, long orderId, String firstOrder, int productsToReview, String npsReview, ArrayList skus) {
        HashMap properties = new HashMap();
        properties.put("from_screen", AnalyticsUtils.valueOrNone(fromScreen));
        properties.put("from_location", AnalyticsUtils.valueOrNone(fromLocation));

        if (skus.size() > 0) {
            properties.put("sku", skus);
        }


        if (productIds.size() > 0) {
            properties.put("product_id", productIds);
        }

        if (brands.size() > 0) {
            properties.put("brand", brands);
        }

        if (categories.size() > 0) {
            properties.put("category", categories);
        }


        if (subcategories.size() > 0) {
            properties.put("subcategory", subcategories);
        }


        if (productTypes.size() > 0) {
            properties.put("product_type", productTypes);
        }


        // Zero stands for no order, so order_id is omitted for it.
        if (orderId != 0L) {
            properties.put("order_id", orderId);
        }

        if (StringUtils2.isNotEmpty(firstOrder)) {
            properties.put("first_order", firstOrder);
        }

        // Sent even when zero, unlike the other numeric fields.
        properties.put("products_to_review", productsToReview);


        if (StringUtils2.isNotEmpty(npsReview)) {
            properties.put("nps_review", npsReview);
        }

        AnalyticsHelper.trackWithExtras("rating_review_viewed", properties, false, false);
    }


    /**
     * Every field except first_order is sent as given, with no "none" substitution, so null text
     * or lists go into the map unchanged.
     */
    @Override
    public void sendProductRatings(long orderId, List productIds, int nps, String npsFeedback, List ratings, double averageRating, String firstOrder) {
        HashMap properties = new HashMap();
        properties.put("order_id", orderId);
        properties.put("product_id", productIds);
        properties.put("nps", nps);
        properties.put("nps_feedback", npsFeedback);
        properties.put("rating", ratings);
        properties.put("average_rating", averageRating);
        if (StringUtils2.isNotEmpty(firstOrder)) {
            properties.put("first_order", firstOrder);
        }

        AnalyticsHelper.trackWithExtras("nps_feedback", properties, false, false);
    }
    @Override
    public void sendReviewAnalytics(String fromScreen, String fromLocation, int productId, String brand, String category,
                                    String subcategory, String productType, String gender, String fromAge, String toAge, String sku, int rating, String reviewText, long orderId, int nps, String firstOrder, Product product, Review review) {
        HashMap properties = new HashMap();
        properties.put("from_screen", AnalyticsUtils.valueOrNone(fromScreen));
        properties.put("from_location", AnalyticsUtils.valueOrNone(fromLocation));
        properties.put("product_id", productId);
        properties.put("brand", AnalyticsUtils.valueOrNone(brand));
        properties.put("category", AnalyticsUtils.valueOrNone(category));
        properties.put("subcategory", AnalyticsUtils.valueOrNone(subcategory));
        properties.put("product_type", AnalyticsUtils.valueOrNone(productType));
        properties.put("gender", AnalyticsUtils.valueOrNone(gender));
        properties.put("from_age", AnalyticsUtils.valueOrNone(fromAge));
        properties.put("to_age", AnalyticsUtils.valueOrNone(toAge));
        properties.put("sku", AnalyticsUtils.valueOrNone(sku));
        properties.put("rating", rating);
        properties.put("review", AnalyticsUtils.valueOrNone(reviewText));
        properties.put("order_id", orderId);

        // For each question of the rated product, gather the texts of the options chosen in every
        // review answer whose question has the same type, ignoring case. Example: product
        // questions of types "fit" and "quality", plus one answer with qid 7 whose review question
        // has type "FIT" and options "Snug" and "True to size", give fit = ["Snug", "True to
        // size"] and quality = [].
        int questionIndex;
        String questionType;
        ArrayList selectedOptions;
        if (product.getQuestions() != null) {
            for(questionIndex = 0; questionIndex < product.getQuestions().size(); ++questionIndex) {
                questionType = product.getQuestions().get(questionIndex).getType();
                selectedOptions = new ArrayList();

                List answers = review.getAnswers();
                Product reviewedProduct = review.getProduct();
                // With no answers, or no questions on the reviewed product, the type key is still
                // added but with a null value.
                if (answers.isEmpty() || reviewedProduct == null || reviewedProduct.getQuestions() == null || reviewedProduct.getQuestions().isEmpty()) {
                    selectedOptions = null;
                }
                else {
                    for(int answerIndex = 0; answerIndex < answers.size(); ++answerIndex) {
                        // Answers are matched by qid against the review's own product questions,
                        // not against the product argument's questions.
                        List reviewedQuestions = reviewedProduct.getQuestions();
                        int qid = ((Answer) answers.get(answerIndex)).getQid();
                        Iterator questionIterator = reviewedQuestions.iterator();

                        // find the question this answer belongs to
                        Question answeredQuestion;
                        // Linear search for the first question with the answer's qid;
                        // answeredQuestion is left null when none matches.
                        do {
                            if (!questionIterator.hasNext()) {
                                answeredQuestion = null;
                                break;
                            }
                            answeredQuestion = (Question)questionIterator.next();
                        } while(answeredQuestion.getQid() != qid);

                        // A missing question gives a null type, and equalsIgnoreCase returns false
                        // for null, so that answer is skipped.
                        String answeredType = answeredQuestion == null ? null : answeredQuestion.getType();
                        if (questionType.equalsIgnoreCase(answeredType)) {
                            for(int optionIndex = 0; optionIndex < ((Answer)answers.get(answerIndex)).getOptions().size(); ++optionIndex) {
                                selectedOptions.add(((Option)((Answer)answers.get(answerIndex)).getOptions().get(optionIndex)).getOptionText());
                            }
                        }
                    }
                }

                // Questions that share a type write the same key; each pass builds the same list,
                // so the entry keeps that list.
                properties.put(questionType, selectedOptions);
            }
        }

        // nps is omitted when zero, while order_id in this method is sent even when zero.
        if (nps != 0) {
            properties.put("nps", nps);
        }

        if (StringUtils2.isNotEmpty(firstOrder)) {
            properties.put("first_order", firstOrder);
        }

        AnalyticsHelper.trackWithExtras("product_rated", properties, false, false);
    }
}
