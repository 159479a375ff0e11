/*
 * Mutable holder for a rating's details: feedback, star rating, the products and order involved,
 * and per-item ratings. The constructor sets every field. Afterwards only firstOrder, ratingsList
 * and selectedRatingMap can be replaced, and didClose has no getter. The lists and the map are
 * stored as the references passed in, so later changes by the caller show through the getters.
 */
package in.zennobex.android.domain.request.ratings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RatingDetailsRequest {

    private String feedback;

    private String firstOrder;

    private List<Long> productIds;

    private int rating;

    private String ratingId;

    private List<Integer> ratingsList;

    private long selectedOrderId;

    private Map<String, Integer> selectedRatingMap;

    private boolean didClose;

    /**
     * Arguments do not follow field order: didClose comes third, between feedback and rating, and
     * firstOrder comes last.
     */
    public RatingDetailsRequest(String ratingId, String feedback,boolean didClose, int rating, List<Long> productIds, List<Integer> ratingsList, long selectedOrderId, Map<String, Integer> selectedRatingMap, String firstOrder) {
        this.ratingId = ratingId;
        this.feedback = feedback;
        this.didClose = didClose;
        this.rating = rating;
        this.productIds = productIds;
        this.ratingsList = ratingsList;
        this.selectedOrderId = selectedOrderId;
        this.selectedRatingMap = selectedRatingMap;
        this.firstOrder = firstOrder;
    }

    public final String getFeedback() {
        return this.feedback;
    }

    public final String getFirstOrder() {
        return this.firstOrder;
    }

    public final List<Long> getProductIds() {
        return this.productIds;
    }

    public final int getRating() {
        return this.rating;
    }

    public final String getRatingId() {
        return this.ratingId;
    }

    public final List<Integer> getRatingsList() {
        return this.ratingsList;
    }

    public final long getSelectedOrderId() {
        return this.selectedOrderId;
    }

    public final Map<String, Integer> getSelectedRatingMap() {
        return this.selectedRatingMap;
    }

    public final void setFirstOrder(String firstOrder) {
        this.firstOrder = firstOrder;
    }

    /**
     * Accepts a raw ArrayList. Callers must fill it with Integer values, because getRatingsList
     * hands it back as List<Integer> and a wrong element fails only when it is read.
     */
    public final void setRatingsList(ArrayList ratingsList) {
        this.ratingsList = ratingsList;
    }

    /**
     * Replaces the whole map reference rather than merging entries into the old map.
     */
    public final void setSelectedRatingMap(Map<String, Integer> selectedRatingMap) {
        this.selectedRatingMap = selectedRatingMap;
    }
}
