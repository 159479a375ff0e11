/*
 * Holds one rating choice: the rating id, SKU and source, the chosen score, the screen and
 * location it came from, and the NPS-only flag. The constructor sets every field once. Only
 * getters follow, so values cannot change after construction through this class's own methods.
 */
package in.zennobex.android.domain.request.ratings;

public final class RatingRequest {

    private String fromLocation;

    private String fromScreen;

    private String ratingId;

    private int selectedRating;

    private String selectedSku;

    private String source;

    private boolean rateOnlyNPS;

    /**
     * Four String parameters sit side by side, so swapped arguments still compile. Keep the order
     * selectedSku, source, and then fromScreen before fromLocation.
     */
    public RatingRequest(String ratingId, String selectedSku, String source, int selectedRating, String fromScreen, String fromLocation, boolean rateOnlyNPS) {
        this.ratingId = ratingId;
        this.selectedSku = selectedSku;
        this.source = source;
        this.selectedRating = selectedRating;
        this.fromScreen = fromScreen;
        this.fromLocation = fromLocation;
        this.rateOnlyNPS = rateOnlyNPS;
    }

    public final String getFromLocation() {
        return this.fromLocation;
    }

    public final String getFromScreen() {
        return this.fromScreen;
    }

    public final String getRatingId() {
        return this.ratingId;
    }

    public final int getSelectedRating() {
        return this.selectedRating;
    }

    public final String getSelectedSku() {
        return this.selectedSku;
    }

    public final String getSource() {
        return this.source;
    }

    public final boolean isRateOnlyNPS() {
        return this.rateOnlyNPS;
    }
}
